/*
 * Chains two inputs before a single server call. The EmailInput is set up for the Settings case in
 * onCreateView, and its confirm callback passes the email to askPassword. askPassword shows a
 * modal with a masked password field, whose positive button calls changeEmail. changeEmail calls
 * DataManager.changeEmail. On failure, the message is shown on the email input and the dialog
 * stays open. The companion show guards against opening a second copy.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.email

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmailInputBinding
import com.gallatro.usalinksystem.gallatro.databinding.LayoutGenericInputViewBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.email.EmailInput
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

/**
 * Full-screen dialog opened from CurrentPhoneEmailNumberDialog: the new email is entered twice,
 * then the account password is asked for and both are sent. On success the new address is kept
 * as the user's pending email and "EDIT_EMAIL" is posted so the caller shows it.
 */
class EmailEditInputDialog : DialogFragment() {

    private var _binding: FragmentEmailInputBinding? = null
    /**
     * Nullable so that a server response arriving after dismissal does nothing instead of
     * throwing.
     */
    private val binding get() = _binding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Released on dismiss rather than in onDestroyView.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to be called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With ADJUST_NOTHING the window is neither resized nor panned when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        _binding = FragmentEmailInputBinding.inflate(inflater, container, false)
        binding?.emailInput?.setupWith(EmailInput.EmailInputCase.Settings)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        // The second callback value is ignored; only the confirmed email is passed on.
        binding?.emailInput?.setValidateConfirmEmail { email, _ ->
            askPassword(email)
        }
    }

    private fun askPassword(email: String) {
        // Inflated without a parent because the view is handed to the modal through setView.
        val passwordView = LayoutGenericInputViewBinding.inflate(LayoutInflater.from(requireContext()))
        // The web-password input type together with the transformation method hides the typed
        // characters.
        passwordView.editText1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
        passwordView.editText1.transformationMethod = PasswordTransformationMethod()
        passwordView.textLayoutDescription.hint = getString(R.string.id_101017)

        requireContext().modalDialog {
            setTitle(getString(R.string.id_101017))
            setMessage(getString(R.string.id_171015))
            setView(passwordView.root)
            setPositiveButton(getString(R.string.id_101031)) { _, _ ->
                changeEmail(email, passwordView.editText1.text.toString())
            }
            // Cancelling closes only the password prompt; the email dialog stays open with what
            // was typed.
            setNegativeButton(getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    private fun changeEmail(email: String, password: String) {
        DataManager.changeEmail(email, password) { response ->
            if (response is Success<*>) {
                // Stored even when the dialog has already gone away; the result and the dismiss
                // need isAdded, because parentFragmentManager throws once the fragment is
                // detached.
                DataManager.currentUser?.pendingEmail = email
                if (isAdded) {
                    parentFragmentManager.setFragmentResult("EDIT_EMAIL", bundleOf("pendingEmail" to email))
                    dismiss()
                }
            } else {
                // Nothing is shown when the response has no message.
                response.message?.let { binding?.emailInput?.showEmailValidationError(it) }
            }
        }
    }

    private fun setToolbar() {
        binding?.let { binding ->
            binding.toolbarProfileSettings.title = getString(R.string.id_101050)
            binding.toolbarProfileSettings.setNavigationIcon(R.drawable.ic_close_black_24dp)
            binding.toolbarProfileSettings.setNavigationOnClickListener {
                // The keyboard is hidden while the view still exists, before dismiss removes it.
                hideSoftKeyboard(requireView(), requireContext())
                dismiss()
            }
            binding.toolbarProfileSettings.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val TAG = "EmailEditInputDialog"

        private fun newInstance(): EmailEditInputDialog = EmailEditInputDialog()

        /**
         * Returns null and shows nothing when a dialog with this tag is already attached.
         */
        fun show(supportFragmentManager: FragmentManager): EmailEditInputDialog? {
            // Searches only this manager's fragments by tag, so a second call while the dialog is
            // open returns null.
            if (supportFragmentManager.fragments.firstOrNull { it.tag == TAG } != null) {
                return null
            }
            val dialog = newInstance()
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, TAG)
            return dialog
        }
    }
}
