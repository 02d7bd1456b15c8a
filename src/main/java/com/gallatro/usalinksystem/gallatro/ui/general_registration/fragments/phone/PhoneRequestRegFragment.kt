/*
 * onViewCreated fills the phone layout with either the number that the verification screen left in
 * this back stack entry's saved state or the stored pre-registration number. It then routes
 * phoneReady to requestPin. requestPin calls the phone request API. On Success it navigates on
 * with the number under "phoneNumber"; any other response shows its message, if there is one.
 * _binding is set in onCreateView and cleared in onDestroyView.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPhoneRequestBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneRequestLayout
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * First client sign-up step: asks for the phone number, has a PIN sent to it and moves on to the
 * verification screen with the number.
 */
class PhoneRequestRegFragment : GenRegBaseFragment() {

    private var _binding: FragmentPhoneRequestBinding? = null
    /**
     * A nullable getter rather than a !! one: every use goes through ?., so it does nothing when
     * there is no view.
     */
    private val binding get() = _binding

    override fun getActionBarTitle(): String = getString(R.string.id_111000)

    override fun hasFinishLaterButton(): Boolean = false

    override fun hasCancelButton(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhoneRequestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The verification screen leaves the number on this entry, so coming back shows it again.
        val returnedPhone = findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("phoneNumber")

        binding?.phoneRequestLayout?.apply {
            setFragmentManager(parentFragmentManager)
            // A number handed back from the verification screen takes precedence over the stored
            // one.
            setPhoneInput(PhoneRequestLayout.PhoneRequestCase.Registration, returnedPhone ?: DataManager.preRegUser.phoneNumber)
            phoneReady = { phone -> requestPin(phone) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun requestPin(phone: String) {
        DataManager.phoneRequestApiCall(phone) { response ->
            if (response is Success<*>) {
                findNavController().navigateWithAnimation(
                    R.id.action_phoneRequestRegFragment_to_phoneVerificationFragment,
                    bundleOf("phoneNumber" to phone)
                )
            } else {
                // An error without a message shows nothing.
                response.message?.let { binding?.phoneRequestLayout?.showErrorDialog(R.string.id_115009, it) }
            }
        }
    }
}
