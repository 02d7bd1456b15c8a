/*
 * Shows a non-cancelable dialog for a login email problem, with three buttons: try again, resend
 * the email, and close. Its title, message, image, phone and password sit in static companion
 * fields. show() writes those fields before showing the dialog, and the dialog's getters and
 * resendEmail() read them back. Resending passes the stored phone and password to
 * DataManager.verification. On Success it swaps this dialog for a confirmation modal; on any other
 * response it toasts the response message.
 */
package com.gallatro.usalinksystem.gallatro.ui.login

import androidx.fragment.app.FragmentManager

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.ui.common.BaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonModel
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonType
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class MSEmailHandlerDialog: BaseDialogFragment() {

    override fun getDialogTitle(): String = title

    override fun getDialogMessage(): String = message

    override fun getDialogImage(): Int? = image

    override fun getButtons(): ArrayList<ButtonModel> = arrayListOf(
        ButtonModel(
            title = R.string.id_135005,
            type = ButtonType.Black,
            onClick = {
                dismiss()
                onClickTryAgain?.invoke()
            }
        ),
        ButtonModel(
            title = R.string.id_101042,
            type = ButtonType.Borderless,
            onClick = {
                resendEmail()
            }
        ),
        ButtonModel(
            title = R.string.id_101236,
            type = ButtonType.Borderless,
            onClick = {
                dismiss()
            }
        )
    )
    /**
     * Runs after the dialog is dismissed by the first button; while null, that button only
     * dismisses.
     */
    var onClickTryAgain: (() -> Unit)? = null

    private fun resendEmail() {
        // The result arrives through a callback, so the isAdded check guards the requireContext()
        // and getString() calls against a fragment that is no longer attached.
        DataManager.verification(phone, password) { response ->
            if (!isAdded) return@verification
            if(response is Success<*>) {
                dialog?.dismiss()
                requireContext().modalDialog {
                    setTitle(getString(R.string.id_135021))
                    setMessage(getString(R.string.id_135022))
                    setPositiveButton(getString(R.string.id_101028)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                }
            } else {
                // The message is used as a string resource id; when it is null, nothing is shown.
                response.message?.let { getString(it).toastMe() }
            }
        }
    }

    companion object {
        private const val TAG = "MSEmailHandlerDialog"
        /**
         * These fields are shared by every instance, so a dialog reads whatever values the latest
         * show() call wrote.
         */
        private var image: Int = 0
        private var title: String = ""
        private var message: String = ""
        private var phone: String = ""
        private var password: String = ""

        private fun newInstance(): MSEmailHandlerDialog {
            return MSEmailHandlerDialog()
        }

        // Returns null when a dialog with this tag is already shown.
        fun show(
            supportFragmentManager: FragmentManager,
            title: String,
            message: String,
            image: Int,
            phone: String,
            password: String
        ): MSEmailHandlerDialog? {
            // Looks among the manager's current fragments for one tagged with TAG, so at most one
            // of these dialogs is added through show() at a time.
            val existing = supportFragmentManager.fragments.find {
                it.tag == TAG
            }
            return if(existing == null) {
                val dialog = newInstance()
                // Set to not cancelable, so back presses and outside taps leave it open and only
                // the buttons close it.
                dialog.isCancelable = false
                this.title = title
                this.message = message
                this.image = image
                this.phone = phone
                this.password = password
                dialog.show(supportFragmentManager, TAG)
                dialog
            } else {
                null
            }
        }
    }
}
