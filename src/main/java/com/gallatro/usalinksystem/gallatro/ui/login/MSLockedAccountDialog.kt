/*
 * Shows a non-cancelable locked-account dialog that can open an email composer or simply close.
 * Title, message and image live in static companion fields. show() sets those fields right before
 * showing, and the overridden getters read them. show() returns null instead of adding a second
 * dialog when one tagged TAG already exists.
 */
package com.gallatro.usalinksystem.gallatro.ui.login

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.BaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonModel
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonType

class MSLockedAccountDialog: BaseDialogFragment() {

    override fun getDialogTitle(): String = title

    override fun getDialogMessage(): String = message

    override fun getDialogImage(): Int? = image

    /**
     * The first button opens the composer and then dismisses; the second only dismisses.
     */
    override fun getButtons(): ArrayList<ButtonModel> = arrayListOf(
        ButtonModel(
            title = R.string.id_131023,
            type = ButtonType.Black,
            onClick = {
                composeEmail(getString(R.string.lock_account_mailto_subject))
                dismiss()
            }
        ),
        ButtonModel(
            title = R.string.id_101028,
            type = ButtonType.Borderless,
            onClick = {
                dialog?.dismiss()
            }
        )
    )

    /**
     * Builds a SENDTO intent with a bare mailto: URI, so only email apps match. The recipient
     * comes from a string resource and the subject from the caller.
     */
    private fun composeEmail(subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.id_131010)))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // When no installed app can handle the intent, nothing is started and no message is shown;
        // the first button's dismiss still runs.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        private const val TAG = "MSLockedAccountDialog"
        /**
         * These are shared across instances and overwritten by each show() call that gets past the
         * duplicate check.
         */
        private var image: Int = 0
        private var title: String = ""
        private var message: String = ""

        private fun newInstance(): MSLockedAccountDialog {
            return MSLockedAccountDialog()
        }

        // Returns null when a dialog with this tag is already shown.
        fun show(
            supportFragmentManager: FragmentManager,
            title: String,
            message: String,
            image: Int
        ): MSLockedAccountDialog? {
            val existing = supportFragmentManager.fragments.find {
                it.tag == TAG
            }
            return if(existing == null) {
                val dialog = newInstance()
                dialog.isCancelable = false
                this.title = title
                this.message = message
                this.image = image
                dialog.show(supportFragmentManager, TAG)
                dialog
            } else {
                null
            }
        }
    }
}
