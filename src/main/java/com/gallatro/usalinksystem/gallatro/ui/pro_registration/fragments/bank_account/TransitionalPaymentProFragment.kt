/*
 * Shows a full-screen success step after the bank account is entered, implementing
 * TransitionalFragment. Its title, subtitle, footer and image come from that interface's
 * overrides, and onViewCreated places them into the layout. The progress button is hidden and the
 * plain next button is shown. Tapping the plain button calls
 * setOnClickTransitionalGetStartedButton, which navigates to the upload portfolio list. Like the
 * other bank account screens, onCreate pushes its destination id onto the restore stack in
 * DataManager.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.TransitionalLayoutSuccessFullScreenBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.TransitionalFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class TransitionalPaymentProFragment : ProRegBaseFragment(), TransitionalFragment {
    override fun getActionBarTitle(): String {
        return getString(R.string.id_221000)
    }

    private var _binding: TransitionalLayoutSuccessFullScreenBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination to the restore stack every time the fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.transitionalPaymentProFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            TransitionalLayoutSuccessFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The text goes through the interface getters rather than direct string lookups, so
            // changing an override changes what is shown.
            textProgressTitle.text = getTransitionalTitle()
            textProgressSubtitle.text = getTransitionalSubtitle()
            textProgressFooterTitle.text = getTransitionalFooterTitle()

            transitionalImage.setImageResource(getTransitionalImageResource())
            // Only the plain button carries a click listener here, and the progress button stays
            // hidden.
            progressButton.isVisible = false
            buttonPlainNext.isVisible = true
            // Delegates to the interface method, so the destination is defined in
            // setOnClickTransitionalGetStartedButton.
            buttonPlainNext.setOnClickListener {
                setOnClickTransitionalGetStartedButton()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TransitionalPaymentProFragment {
            return TransitionalPaymentProFragment()
        }
    }

    override fun getTransitionalTitle(): String {
        return getString(R.string.id_221109)
    }

    override fun getTransitionalSubtitle(): String {
        return getString(R.string.id_221110)
    }

    override fun getTransitionalFooterTitle(): String {
        return getString(R.string.id_221111)
    }

    override fun setOnClickTransitionalGetStartedButton() {
        // Forward navigation out of the bank account flow, and the only way onward from this
        // screen.
        findNavController().navigateWithAnimation(R.id.uploadPortfolioListFragment)
    }

    override fun getTransitionalImageResource(): Int {
        return R.drawable.ic_success_corn
    }
}
