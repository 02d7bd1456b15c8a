/*
 * Gets the code sent to a new phone number and checks it, by wiring the PhoneVerification view to
 * DataManager's changePhone and verifyNewPhone calls. The companion's show writes the number, the
 * edit flag and the password into static fields before it creates the dialog, and onViewCreated
 * reads them back, so every display must go through show. When the check succeeds, the number is
 * written into the current session and a prompt appears. After a delay the dialog closes, together
 * with the dialogs beneath it in edit mode.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.phone_number

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPhoneVerificationBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneVerification
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.CurrentPhoneEmailNumberDialog
import com.gallatro.usalinksystem.gallatro.utils.delay

/**
 * Full-screen dialog that takes the code sent to the new phone number by changePhone. Resend asks
 * for a new code with the same number and password; a correct code makes the number the
 * session's phone. In edit mode the whole edit chain closes after the success prompt.
 */
class PhoneEditVerificationDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDismiss; every use goes through ?. so code that runs
     * after dismissal reaches no view and does nothing instead of throwing.
     */
    private var _binding: FragmentPhoneVerificationBinding? = null
    private val binding get() = _binding

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the binding is cleared below, because after that the verification view and
        // its timer can no longer be reached.
        binding?.phoneVerification?.cancelExpiredTimer()
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen style and the
        // missing title bar to take effect.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the layout from resizing or shifting when the keyboard opens over the code input.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        _binding = FragmentPhoneVerificationBinding.inflate(inflater, container, false)
        binding?.phoneVerification?.setPhoneVerificationCase(PhoneVerification.PhoneVerificationCase.Settings)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including a return from the background, so the code input starts
        // empty every time.
        binding?.phoneVerification?.resetCodeInputView()
    }

    override fun onStop() {
        super.onStop()
        binding?.phoneVerification?.onStopFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        // Reads the companion field, which stays null only if show has not run in this process;
        // the view then gets no actions and initView is not called.
        val phone = phoneNumber ?: return
        binding?.phoneVerification?.apply {
            setResendInfo(phone, password)
            // These lambda parameters shadow the companion fields; they are the values the view
            // hands back from setResendInfo. Calling changePhone again sends a fresh code, and its
            // answer goes to the view's resend callback.
            setResendCodeAction { phoneNumber, password ->
                DataManager.changePhone(phoneNumber, password ?: "") { response ->
                    getResendCodeCallback()?.invoke(response)
                }
            }
            // Verifies against the captured phone, not the view's state; only a Success result
            // updates the session.
            setPerformVerifyUpdatePhone { pin ->
                DataManager.verifyNewPhone(phone, pin) { response ->
                    if (response is Success<*>) {
                        // Updates the in-memory session so screens that read currentSession show
                        // the new number; nothing changes if there is no session.
                        DataManager.currentSession?.user?.phone = phone
                        showSuccessDialog()
                    } else {
                        // An error without a message is not reported to the view.
                        response.message?.let { getOnErrorVerifyPhone()?.invoke(it) }
                    }
                }
            }
            initView()
        }
    }

    private fun showSuccessDialog() {
        val prompt = MSPromptDialog.show(
            parentFragmentManager,
            getString(R.string.id_111008),
            getString(R.string.id_111009)
        )
        // The prompt stays for 3000 ms; by then the user may have closed the dialog, and
        // parentFragmentManager throws on a fragment that is no longer added, hence the isAdded
        // check.
        delay(3000L) {
            prompt?.dismiss()
            if (isAdded) closeEditDialogs()
        }
    }

    /**
     * Closes this dialog and, when it was opened to edit the number, the phone input and the
     * current-number dialogs under it, which still show the old number.
     */
    private fun closeEditDialogs() {
        if (isEdit) {
            // Searches only the manager that holds this dialog, so the underlying dialogs must
            // have been shown through that same manager.
            parentFragmentManager.fragments
                .filter { it is PhoneRequestEditDialog || it is CurrentPhoneEmailNumberDialog }
                .forEach { (it as DialogFragment).dismiss() }
        }
        // Runs in both modes; outside edit mode only this dialog closes.
        dismiss()
    }

    private fun setToolbar() {
        binding?.let { binding ->
            binding.toolbarPhoneVerify.title = getString(R.string.id_171008)
            binding.toolbarPhoneVerify.setNavigationIcon(R.drawable.ic_close_black_24dp)
            // Closing by this icon skips verification; the timer is still cancelled in onDismiss.
            binding.toolbarPhoneVerify.setNavigationOnClickListener { dismiss() }
            binding.toolbarPhoneVerify.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val TAG = "PhoneEditVerificationDialog"

        /**
         * Held in the companion like PhoneRequestEditDialog's flag; show overwrites them before
         * each display.
         */
        private var phoneNumber: String? = null
        private var isEdit = false
        private var password: String? = null

        private fun newInstance(): PhoneEditVerificationDialog = PhoneEditVerificationDialog()

        /**
         * Returns null and shows nothing when a dialog with this tag is already attached.
         */
        fun show(
            supportFragmentManager: FragmentManager,
            phoneNumber: String,
            isEdit: Boolean,
            password: String?
        ): PhoneEditVerificationDialog? {
            // A second call while one is attached returns here, before the fields are overwritten,
            // so the dialog already showing keeps its number and password.
            if (supportFragmentManager.fragments.firstOrNull { it.tag == TAG } != null) {
                return null
            }
            // These must be set before show, because onViewCreated on the new instance reads them.
            this.phoneNumber = phoneNumber
            this.isEdit = isEdit
            this.password = password
            val dialog = newInstance()
            // Back or an outside touch also dismisses it, which goes through onDismiss like the
            // close icon.
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, TAG)
            return dialog
        }
    }
}
