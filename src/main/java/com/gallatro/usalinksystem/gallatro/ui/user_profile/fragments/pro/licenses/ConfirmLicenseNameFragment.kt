/*
 * Shows the license name held in the activity-scoped StateRequestRepository as a prompt title and
 * builds two radio options from string resources. Tapping an option sends the user to the expiry
 * input screen for the first option or to the name input screen for the second. The repository is
 * fetched in onAttach, so onViewCreated and onResume can read currentLicense from it. The binding
 * exists from onCreateView until onDetach clears it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentConfirmLicenseNameBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.radioButton

class ConfirmLicenseNameFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentConfirmLicenseNameBinding? = null
    /**
     * Throws if read before onCreateView or after onDetach has set _binding to null.
     */
    private val binding get() = _binding!!
    /**
     * A new list is built on every read through getString, so the fragment must be attached. Order
     * matters because onClick maps index 0 and index 1 to their navigation actions.
     */
    private val optionsList: ArrayList<String>
        get() = arrayListOf(
                getString(R.string.id_251210),
                getString(R.string.id_251211)
        )

    private var standardActivityDelegate: StandartActivityDelegate? = null
    private var stateViewModel: StateRequestRepository? = null

    override fun onDetach() {
        super.onDetach()
        standardActivityDelegate = null
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so this is the same instance the other license screens read and
        // update.
        stateViewModel =
                ViewModelProvider(requireActivity()).get(StateRequestRepository::class.java)
        if (context is StandartActivityDelegate) {
            standardActivityDelegate = context
        }
    }

    override fun onResume() {
        super.onResume()
        // If currentLicense or its type is null, the string template inserts the text "null"
        // before " License".
        standardActivityDelegate?.setToolbarTitle("${stateViewModel?.currentLicense?.type} License")
        standardActivityDelegate?.showBackNavigationIcon(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConfirmLicenseNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val licenseName = stateViewModel?.currentLicense?.licenseName
        binding.includeRegistrationTitle.textViewTitleReg.text = requireContext().getString(
            R.string.id_251209, licenseName
        )
        // Each option's index becomes its button id, so the first string gets id 0 and the second
        // gets id 1.
        optionsList.forEachIndexed { index, s ->
            binding.radioGroup.addView(createRadioButton(index, s))
        }
    }

    // The option index doubles as the radio button id checked in onClick
    private fun createRadioButton(mId: Int, mText: String): RadioButton {
        return requireContext().radioButton {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            id = mId
            text = mText
            textSize = 28.0F
            setOnClickListener(this@ConfirmLicenseNameFragment)
            buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
            // The right-to-left direction moves the radio indicator to the opposite side from a
            // left-to-right layout.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            gravity = Gravity.NO_GRAVITY
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            setPadding(0, 0, 0, 80)
            setOnClickListener(this@ConfirmLicenseNameFragment)
        }
    }

    override fun onClick(v: View) {
        // Clicking a radio button checks it before this listener runs, so the checked id names the
        // tapped option. Any other id, such as -1 when nothing is checked, leads to no navigation.
        when (binding.radioGroup.checkedRadioButtonId) {
            0 -> {
                findNavController().navigate(R.id.action_confirmLicenseNameFragment_to_licenseInputExpFragment)
            }
            1 -> {
                findNavController().navigate(R.id.action_confirmLicenseNameFragment_to_licenseInputNameFragment)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmLicenseNameFragment()
    }
}
