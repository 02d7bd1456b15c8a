/*
 * Registration step that collects an email and a subscription choice, checks the email through
 * DataManager and, on success, saves both on the shared preRegUser before moving to the avatar
 * screen. On creation it records its own destination id in the restore stack. The email view is
 * prefilled from preRegUser, and its confirm callback starts validation, with failures shown
 * inside the same view.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmailInputBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.email.EmailInput
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class EmailInputFragment : GenRegBaseFragment() {

    override fun getActionBarTitle() = getString(R.string.id_111045)
    private var currentEmail: String? = null

    private var _binding: FragmentEmailInputBinding? = null
    /**
     * Every use goes through safe calls, so while the binding is null those calls do nothing.
     */
    private val binding get() = _binding
    private var fragmentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on each onCreate, so a recreated fragment adds its id again, since nothing
        // here checks for duplicates.
        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.emailInputFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEmailInputBinding.inflate(inflater, container, false)
        binding?.emailInput?.setupWith(EmailInput.EmailInputCase.Registration)
        fragmentView = binding?.root

        arguments?.let {
            // With no arguments, or no such key, currentEmail stays null.
            currentEmail = it.getString("currentEmail", null)
        }

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        binding?.emailInput?.setValidateConfirmEmail { email, isSubscribed ->
            validateConfirmEmailInput(email, isSubscribed)
        }
    }

    private fun initView() {
        // A null isSubscribed counts as subscribed, so only an explicit false leaves the option
        // off.
        binding?.emailInput?.initRegistrationView(DataManager.preRegUser.email, DataManager.preRegUser.isSubscribed != false)
    }

    private fun validateConfirmEmailInput(emailInputString: String, isSubscribed: Boolean) {
        DataManager.validateEmail(emailInputString) { response ->
            if(response is Success<*>) {
                DataManager.preRegUser.email = emailInputString
                DataManager.preRegUser.isSubscribed = isSubscribed
                findNavController().navigateWithAnimation(R.id.addAvatarRegFragment)
            } else {
                // A failure with a null message shows no error at all.
                response.message?.let {
                    binding?.emailInput?.showEmailValidationError(it)
                }
            }
        }
    }
}
