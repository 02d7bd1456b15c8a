/*
 * Wires the passwordInputs view, which handles the three fields, to the server call and its
 * outcomes. onActionListenerDone hands over the new and current passwords, and they go to
 * DataManager.changePassword with the current one first. The response has three outcomes. Success
 * shows a confirmation and closes after it. An incorrect-current-password message shows an alert
 * and keeps the fields. Any other message becomes a toast. The close icon dismisses without
 * sending, and the companion show refuses a second copy.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.password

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
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCreatePasswordBinding
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

/**
 * Full-screen dialog opened from the settings list: the current password, then the new password
 * twice; Done on the confirmation field sends both to the server.
 */
class ChangePasswordDialog : DialogFragment() {

    private var _binding: FragmentCreatePasswordBinding? = null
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
        _binding = FragmentCreatePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        binding?.passwordInputs?.let { passwordInputs ->
            // initEditView must run before onFragmentViewCreated: it points the inputs at the new
            // password fields and keeps the first one for the current password.
            passwordInputs.initEditView()
            // The view reports a wrong password with the same alert as the server's
            // incorrect-password reply.
            passwordInputs.showWrongPasswordDialog = { showWrongPasswordDialog() }
            // The callback gives the new password first, but changePassword takes the current one
            // first, so the order is swapped here.
            passwordInputs.onActionListenerDone = { newPassword, currentPassword ->
                DataManager.changePassword(currentPassword, newPassword) { response ->
                    when {
                        // Success is tested before the message check, so a successful response
                        // never reaches the message branches.
                        response is Success<*> -> {
                            passwordInputs.showSuccessRegDialog(
                                parentFragmentManager,
                                getString(R.string.id_171032),
                                getString(R.string.password_updated_dialog_message)
                            ) {
                                // The dialog closes from the callback given to
                                // showSuccessRegDialog rather than straight away.
                                dismiss()
                            }
                        }
                        // Compared against the resource id; this case keeps the dialog open so the
                        // current password can be re-entered.
                        response.message == R.string.incorrect_current_password -> showWrongPasswordDialog()
                        else -> response.message?.let { getString(it).toastMe() }
                    }
                }
            }
            // Called after the callbacks are assigned, so they are in place when the view starts
            // handling input.
            passwordInputs.onFragmentViewCreated()
        }
    }

    private fun showWrongPasswordDialog() {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_175005))
            setMessage(getString(R.string.id_175006))
            // The alert only informs; dismissing it leaves the change-password dialog as it was.
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
        }
    }

    private fun setToolbar() {
        binding?.let { binding ->
            binding.toolbarProfileSettings.title = getString(R.string.change_password)
            binding.toolbarProfileSettings.setNavigationIcon(R.drawable.ic_close_black_24dp)

            // The menu item empties the three fields and keeps the dialog open.
            binding.toolbarProfileSettings.menu.findItem(R.id.close_btn)?.let { item ->
                item.title = getString(R.string.id_341050)
                item.setOnMenuItemClickListener {
                    binding.passwordInputs.clearMenuItemAction()
                    true
                }
            }

            binding.toolbarProfileSettings.setNavigationOnClickListener {
                // The keyboard is hidden while the view still exists, before dismiss removes it.
                hideSoftKeyboard(requireView(), requireContext())
                dismiss()
            }

            binding.toolbarProfileSettings.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val TAG = "ChangePasswordDialog"

        private fun newInstance(): ChangePasswordDialog = ChangePasswordDialog()

        /**
         * Returns null and shows nothing when a dialog with this tag is already attached.
         */
        fun show(supportFragmentManager: FragmentManager): ChangePasswordDialog? {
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
