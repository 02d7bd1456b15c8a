/*
 * Collects a license number as one step of a flow that shares a StateRequestRepository across the
 * pro_state_to_service navigation graph. When the view is created, it fills the field from the
 * current license, makes the field single-line with a done action, and picks the title based on
 * whether a license is being added. Pressing done rejects an empty field. Otherwise it writes the
 * number into the current license and checks it against both the selected state model and the
 * session user's entry for that state. Only when both checks pass does it hide the keyboard and
 * navigate to licenseInputExpFragment; the attached delegate receives the license type as the
 * toolbar title.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.LicenseInputNumberFragmentBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupInputFieldGenericBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class LicenseInputNumberFragment: BaseFragment() {

    private var _binding: LicenseInputNumberFragmentBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException if it is read before onCreateView
     * assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when the hosting context implements StandartActivityDelegate; otherwise it
     * stays null and onResume skips the toolbar update.
     */
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    /**
     * Scoped to the pro_state_to_service graph, so every fragment in that graph reads and writes
     * the same currentLicense and stateModel.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = LicenseInputNumberFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // Filled only when a current license exists, so returning to this step shows the
            // number that performNextAction saved earlier.
            stateViewModel.currentLicense?.let {
                includePhoneNumberInput.editTextGeneric.setText(it.number)
            }

            // The listener below submits only on IME_ACTION_DONE, so this option is what makes the
            // keyboard's done key submit.
            with(includePhoneNumberInput.editTextGeneric) {
                maxLines = 1
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType = InputType.TYPE_CLASS_TEXT
            }

            // The title string is chosen by isAddLicense, so adding and editing a license share
            // this screen.
            includeRegistrationTitle.textViewTitleReg
                .text = getString(
                    if (stateViewModel.isAddLicense) R.string.id_221063 else R.string.id_101248
                )

            includeRegistrationTitle.textViewSubTextReg.visibility = View.INVISIBLE

            includePhoneNumberInput.textLayoutGeneric.hint = getString(R.string.id_221064)

            // Returning true consumes the done action; any other action returns false, so the
            // editor's default handling still runs.
            includePhoneNumberInput.editTextGeneric.setOnEditorActionListener { _, action, _ ->
                when (action) {
                    EditorInfo.IME_ACTION_DONE -> {
                        btnDonePressed(includePhoneNumberInput)
                        true
                    }
                    else ->
                        false
                }
            }
        }
    }

    private fun btnDonePressed(licenseNumberTextLayout: ViewgroupInputFieldGenericBinding) {

        // Only an empty string fails here; whitespace-only text is not empty and goes on to the
        // license checks.
        if (licenseNumberTextLayout.editTextGeneric.text.toString().isEmpty()) {
            licenseNumberTextLayout.textLayoutGeneric.isErrorEnabled = true
            licenseNumberTextLayout.textLayoutGeneric.error =
                requireContext().getString(R.string.id_221211)
        } else {
            performNextAction(licenseNumberTextLayout.editTextGeneric.text.toString())
        }
    }

    private fun performNextAction(licenseNumber: String) {

        // The number is written before validation, so a rejected entry still stays in the current
        // license.
        stateViewModel.currentLicense?.number = licenseNumber

        /** check the license number against the selected state and against the user's included-state entry for it */

        val userIncludedStateListForCurrentState = DataManager.currentSession
            ?.user
            ?.stateOperating
            ?.get(stateViewModel.stateModel.state)

        // If currentLicense is null, both checks fall back to false and the error is shown.
        val isValidLicense = stateViewModel.currentLicense
            ?.isValidLicenseNumber(
                stateViewModel.stateModel
            ) ?: false

        // The second check receives the user's stateOperating entry for the selected state; that
        // value is null when the session, user, map or key is missing.
        val isValidLicenseForIncludedStates = stateViewModel.currentLicense
            ?.isValidLicenseNumber(
                userIncludedStateListForCurrentState
            ) ?: false

        // Both checks must pass, and the error flag is cleared before navigating so the field does
        // not keep a stale error.
        if (isValidLicense && isValidLicenseForIncludedStates) {
            binding.includePhoneNumberInput.textLayoutGeneric.isErrorEnabled = false
            requireView().hideSoftKeyboard(requireContext())
            findNavController().navigateWithAnimation(R.id.licenseInputExpFragment)
        } else {
            binding.includePhoneNumberInput.textLayoutGeneric.isErrorEnabled = true
            binding.includePhoneNumberInput.textLayoutGeneric.error =
                requireContext().getString(R.string.id_221211)
        }
    }

    override fun onResume() {
        super.onResume()

        val licenseType = stateViewModel.currentLicense?.type
        // Runs on every resume; the toolbar title is left unchanged when the license or its type
        // is null.
        if (licenseType != null) {
            proStateToServiceActivityDelegate?.setToolbarTitle(licenseType)
        }
    }
}
