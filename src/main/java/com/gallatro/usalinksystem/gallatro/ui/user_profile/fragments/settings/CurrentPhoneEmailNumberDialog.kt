/*
 * Shows a full-screen dialog with the user's current email or phone number in read-only fields,
 * plus a toolbar action that opens the matching edit dialog. The companion's show stores both
 * values in static fields, then adds the dialog. setupView reads those fields when the view is
 * created, and again whenever the parent manager delivers an "EDIT_EMAIL" result, so the content
 * refreshes after an edit. If the current user has a pending email, a resend button appears. A
 * successful resend shows a prompt and closes the dialog three seconds later.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCurrentPhoneNumberBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.email.EmailEditInputDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.phone_number.PhoneRequestEditDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class CurrentPhoneEmailNumberDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDismiss; every access goes through the nullable
     * binding, so UI calls made after dismissal do nothing.
     */
    private var _binding: FragmentCurrentPhoneNumberBinding? = null
    private val binding get() = _binding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.MSDialogFullScreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        _binding = FragmentCurrentPhoneNumberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }
    private fun setupView() {
        initCommonView()
        // A non-empty email takes precedence, so the email layout is shown even when a phone
        // number was also passed.
        if (!currentEmail.isNullOrEmpty()) {
            initEmailView()
        } else {
            initPhoneNumberView()
        }
    }
    private fun initCommonView() {
        val editPhoneNumberItem = binding?.toolbarLegal?.menu?.findItem(R.id.close_btn)

        binding?.toolbarLegal?.setNavigationIcon(R.drawable.ic_close_black_24dp)

        editPhoneNumberItem?.let { item ->
            item.title = requireContext().getString(R.string.id_101007)
            // Opens the editor that matches the mode chosen in setupView, on the parent manager;
            // returning true marks the click as handled.
            item.setOnMenuItemClickListener {
                if (!currentEmail.isNullOrEmpty()) {
                    EmailEditInputDialog.show(parentFragmentManager)
                } else {
                    PhoneRequestEditDialog.show(parentFragmentManager, true)
                }

                true
            }
        }
        // Bound to viewLifecycleOwner, so it stops with this view. Any result under "EDIT_EMAIL"
        // reruns setupView, which reads currentEmail and the user's pendingEmail again.
        parentFragmentManager.setFragmentResultListener("EDIT_EMAIL", viewLifecycleOwner) { _, _ ->
            setupView()
        }

        binding?.let { dialogBinding ->
            dialogBinding.toolbarLegal.setNavigationOnClickListener { dismiss() }
            with (dialogBinding) {
                // TYPE_NULL keeps the soft keyboard from editing these fields, while selectable
                // text still allows copying.
                includeCurrentPhoneNumberInput.editTextGeneric.inputType =
                    InputType.TYPE_NULL
                includeCurrentPhoneNumberInput.editTextGeneric.setTextIsSelectable(true)
                newEmailEditTextGeneric.inputType =
                    InputType.TYPE_NULL
                newEmailEditTextGeneric.setTextIsSelectable(true)
                // Returning true consumes every hardware key event, so physical keys cannot change
                // the text either.
                includeCurrentPhoneNumberInput.editTextGeneric.setOnKeyListener { v, keyCode, event -> true }
                newEmailEditTextGeneric.setOnKeyListener { v, keyCode, event -> true }
            }
        }
    }

    private fun initEmailView() {
        currentEmail?.let { email ->
            binding?.currentNumberHelpText?.text = getString(R.string.id_171036)
            binding?.includeCurrentPhoneNumberInput?.editTextGeneric?.setText(email)
            binding?.toolbarLegal?.title = getString(R.string.id_101050)
        }

        // The new-email section, its hints and the resend button are set up only when the current
        // user has a pendingEmail.
        DataManager.currentUser?.pendingEmail?.let { newEmail ->
            binding?.let { dialogBinding ->
                with (dialogBinding) {
                    includeCurrentPhoneNumberInput.textLayoutGeneric.hint = getString(R.string.id_171043)
                    newEmailTextLayoutGeneric.hint = getString(R.string.id_171044)
                    newEmailHelpText.text = getString(R.string.id_171046)
                    newEmailEditTextGeneric.setText(newEmail)
                    includeNewEmailInput.visibility = View.VISIBLE
                    newEmailHelpText.visibility = View.VISIBLE
                    btnResendEmail.visibility = View.VISIBLE
                    btnResendEmail.setOnClickListener {
                        DataManager.resendEmail { response ->
                            if (!isAdded) return@resendEmail
                            if (response is Success<*>) {
                                showSuccessDialogResendEmail()
                            } else {
                                // A non-Success response may carry a string resource id in
                                // message.
                                response.message?.let { getString(it).toastMe() }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun showSuccessDialogResendEmail() {
        MSPromptDialog.show(
            childFragmentManager,
            getString(R.string.email_resent),
            getString(R.string.id_171042),
        )

        // Runs on the main looper, so the prompt stays visible for 3000 ms before this dialog is
        // dismissed.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 3000)
    }
    private fun initPhoneNumberView() {
        currentPhoneNumber?.let { phoneNumber ->
            val number = "(${phoneNumber.substring(0, 3)}) ${phoneNumber.substring(3, 6)}-${phoneNumber.substring(6, 10)}"
            binding?.includeCurrentPhoneNumberInput?.editTextGeneric?.setText(number)
            binding?.toolbarLegal?.title = getString(R.string.id_171007)
        }
    }

    companion object {
        private const val TAG = "CurrentPhoneEmailNumberDialog"
        /**
         * Hold the arguments from show until setupView reads them. Each call to show overwrites
         * both values, including with null.
         */
        private var currentPhoneNumber: String? = null
        private var currentEmail: String? = null

        private fun newInstance() = CurrentPhoneEmailNumberDialog()

        fun show(
            supportFragmentManager: FragmentManager,
            currentPhoneNumber: String? = null,
            currentEmail: String? = null
        ): CurrentPhoneEmailNumberDialog? {
            // Allows one instance per manager: if a fragment tagged TAG is already present, show
            // returns null and leaves the stored values unchanged.
            val existingInstance = supportFragmentManager.fragments.firstOrNull { fragment ->
                fragment.tag == TAG
            }

            if (existingInstance != null) {
                return null
            }

            // Clean up existing dialog instance
            supportFragmentManager.findFragmentByTag(TAG)?.onDestroy()

            // These must be assigned before the dialog is shown so that setupView finds them once
            // the view is created.
            CurrentPhoneEmailNumberDialog.currentPhoneNumber = currentPhoneNumber
            CurrentPhoneEmailNumberDialog.currentEmail = currentEmail
            return newInstance().apply {
                isCancelable = true
            }.also { instance ->
                instance.show(supportFragmentManager, TAG)
            }
        }
    }
}
