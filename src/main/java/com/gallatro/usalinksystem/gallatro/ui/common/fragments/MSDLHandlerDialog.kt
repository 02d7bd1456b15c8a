package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.view.View
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.BaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonModel
import com.gallatro.usalinksystem.gallatro.ui.common.ButtonType

class MSDLHandlerDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "MSDLHandlerDialog"
        /**
         * Kept in the companion, so all instances show the content from the most recent show call.
         */
        private var title = ""
        private var message = ""
        private var image = 0
        private var hideSecondButton = false
        private lateinit var updateButtonClick: View.OnClickListener

        private fun newInstance() = MSDLHandlerDialog()

        /**
         * This method shows a Dialog fragment
         *
         * @param supportFragmentManager provides interaction with fragments associated with Activity
         * @param title the title of the Dialog
         * @param message the message of the Dialog
         * @param image the image of the Dialog
         * @param updateButtonClick the click listener of the button
         * @param hideSecondButton hide button whenever needed
         *
         * @return MSDLHandlerDialog
         */
        fun show(
            supportFragmentManager: FragmentManager,
            title: String,
            message: String,
            image: Int,
            updateButtonClick: View.OnClickListener,
            hideSecondButton: Boolean = false
        ): MSDLHandlerDialog? {
            // Finding a fragment with this TAG means one is already shown; then nothing is stored
            // and null is returned.
            val dialog = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }

            var dialogFragment: MSDLHandlerDialog? = null

            if (dialog == null) {
                dialogFragment = newInstance()
                // Not cancelable, so only the buttons can close the dialog.
                dialogFragment.isCancelable = false
                // Values are stored before show so they are in place when the base class asks for
                // them.
                this.title = title
                this.message = message
                this.image = image
                this.hideSecondButton = hideSecondButton
                this.updateButtonClick = updateButtonClick
                dialogFragment.show(supportFragmentManager, TAG)
            }

            return dialogFragment
        }
    }


    /** Get Dialog title  */
    override fun getDialogTitle(): String {
        return title
    }

    /** Get Dialog message  */
    override fun getDialogMessage(): String {
        return message
    }

    /** Get Dialog image  */
    override fun getDialogImage() = image

    /** Get dialog main, second button parameters  */
    override fun getButtons(): ArrayList<ButtonModel> {
        // The first button runs the caller's listener and the second only dismisses;
        // hideSecondButton is passed to hide that second one.
        return arrayListOf(
            ButtonModel(R.string.id_261015, ButtonType.Black, updateButtonClick),
            ButtonModel(R.string.remind_me_later, ButtonType.Borderless, {dismiss()}, !hideSecondButton)
        )
    }

}
