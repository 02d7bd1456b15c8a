/*
 * Extends the Material dialog builder so each button role can be styled once the dialog exists.
 * Each setter records a style, color, gravity or listener on a lazily created
 * ButtonParams.Builder. It then passes the text and listener to the matching base button slot.
 * show() builds the dialog through the base class and hands it to every builder. Each build() then
 * creates a ButtonParams whose init colors a button or moves the window, so styling takes effect
 * only through show().
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding

class MSAlertDialogBuilder : MaterialAlertDialogBuilder {
    /**
     * show() reads every one of these builders, so all of them exist by then even if their setter
     * was never called. A builder left with no style, color, gravity or listener builds a
     * ButtonParams that changes nothing.
     */
    private val positiveButton by lazy { ButtonParams.Builder() }
    private val negativeButton by lazy { ButtonParams.Builder() }
    private val neutralButton by lazy { ButtonParams.Builder() }
    private val destructiveButton by lazy { ButtonParams.Builder() }
    private val customButton by lazy { ButtonParams.Builder() }
    private val showListener by lazy { ButtonParams.Builder() }

    constructor(context: Context, overrideThemeResId: Int) : super(context, overrideThemeResId)


    // MARK: DESTRUCTIVE
    fun setDestructiveButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): MaterialAlertDialogBuilder {
        // Destructive fills the base negative slot, so it shares one button with
        // setNegativeButton. The red text is applied in show() through the BUTTON_NEGATIVE
        // identifier.
        destructiveButton?.setButtonStyle(ButtonStyle.DestructiveButton)
        return super.setNegativeButton(text, listener)
    }


    // MARK: POSITIVE
    override fun setPositiveButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): MaterialAlertDialogBuilder {
        positiveButton?.setButtonStyle(ButtonStyle.PositiveButton)
        return super.setPositiveButton(text, listener)
    }


    // MARK: NEGATIVE
    override fun setNegativeButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): MaterialAlertDialogBuilder {
        negativeButton?.setButtonStyle(ButtonStyle.NegativeButton)
        return super.setNegativeButton(text, listener)
    }


    // MARK: NEUTRAL
    override fun setNeutralButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): MaterialAlertDialogBuilder {
        neutralButton?.setButtonStyle(ButtonStyle.NeutralButton)
        return super.setNeutralButton(text, listener)
    }


    // MARK: SETTER - TITLE
    override fun setTitle(title: CharSequence?): MaterialAlertDialogBuilder {
        // The title goes into the text field of a custom layout inflated with no parent.
        // setCustomTitle then uses that view in place of the default title.
        val titleViewBinding = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
        titleViewBinding.customTextField.text = title

        return super.setCustomTitle(titleViewBinding.root)
    }


    // MARK: SETTER - CUSTOM BUTTON
    fun setCustomButton(text: CharSequence?, textColor: Int, listener: DialogInterface.OnClickListener?): MaterialAlertDialogBuilder {
        // CustomButton maps to BUTTON_NEUTRAL, so the stored color lands on the neutral slot this
        // method fills.
        customButton?.setButtonStyle(ButtonStyle.CustomButton)
        customButton?.setCustomColor(textColor)
        return super.setNeutralButton(text, listener)
    }

    // MARK: SETTER - SHOW LISTENER
    fun setOnShowListener(listener: DialogInterface.OnShowListener) {
        showListener?.setOnShowListener(listener)
    }

    // MARK: BUILDER
    override fun show(): AlertDialog {
        // Buttons and the window exist only after the base show(), so the builders receive the
        // dialog afterwards. The show listener runs last, after all styling is applied.
        val dialog = super.show()

        destructiveButton?.setDialog(dialog)
        destructiveButton?.build()

        customButton?.setDialog(dialog)
        customButton?.build()

        negativeButton?.setDialog(dialog)
        negativeButton?.build()

        neutralButton?.setDialog(dialog)
        neutralButton?.build()

        positiveButton?.setDialog(dialog)
        positiveButton?.build()

        showListener?.setDialog(dialog)
        showListener?.build()

        return dialog
    }

    /**
     * ButtonParams applies gravity whatever its style, so this moves the window even when no
     * destructive button was set.
     */
    fun setDialogGravity(gravity: Int) {
        destructiveButton?.setGravity(gravity)
    }

    private class ButtonParams private constructor(
        private val mDialog: AlertDialog?,
        private val mButtonStyle: ButtonStyle?,
        private val mTextColor: Int?,
        private val mGravity: Int? = null
    ) {
        /**
         * Declared before init so it is already resolved when init reads it. It is null without a
         * dialog, and then no destructive color is set.
         */
        private val destructiveColor: Int? = mDialog?.context?.let { ContextCompat.getColor(it, R.color.light_red) }
        private val defaultColor: Int? = mDialog?.context?.let { ContextCompat.getColor(it,
            R.color.colorPrimary
        ) }

        init {
            when (mButtonStyle) {
                ButtonStyle.PositiveButton -> {
                }
                ButtonStyle.NegativeButton -> {
                }
                ButtonStyle.NeutralButton -> {
                }
                ButtonStyle.DestructiveButton -> {
                    if (destructiveColor != null) {
                        setButtonTextColor(destructiveColor, mButtonStyle.identifier)
                    }
                }
                null -> {}
                ButtonStyle.CustomButton -> {

                }
            }

            mGravity?.let {
                setGravity(it)
            }

            // A stored color goes to whichever button the style identifies; with no style it is
            // dropped.
            mTextColor?.let {
                setButtonTextColor(it, mButtonStyle?.identifier)
            }
        }

        private fun setButtonTextColor(color: Int, forButton: Int?) {
            forButton?.let {
                mDialog?.getButton(it)?.setTextColor(color)
            }
        }

        private fun setGravity(gravity: Int) {
            // The attributes are changed and then assigned back, since the assignment makes the
            // window apply the new gravity. With no window, nothing happens.
            val window = mDialog?.window
            val windowParams = window?.attributes

            windowParams?.gravity = gravity

            window?.attributes = windowParams
        }

        class Builder {
            private var dialog: AlertDialog? = null
            private var gravity: Int? = null
            private var style: ButtonStyle? = null
            private var textColor: Int? = null
            private var showListener: DialogInterface.OnShowListener? = null

            /**
             * No dialog exists before show(), so the listener is kept and run by build(), which
             * show() calls once the dialog is shown.
             */
            fun setOnShowListener(listener: DialogInterface.OnShowListener): Builder {
                this.showListener = listener
                return this
            }

            fun setDialog(dialog: AlertDialog): Builder {
                this.dialog = dialog
                return this
            }
            fun setButtonStyle(style: ButtonStyle): Builder {
                this.style = style
                return this
            }

            fun setCustomColor(textColor: Int): Builder {
                this.textColor = textColor
                return this
            }
            fun setGravity(gravity: Int): Builder {
                this.gravity = gravity
                return this
            }
            fun build(): ButtonParams {
                // The stored listener runs with the dialog before the params are created; without
                // a dialog it is not called.
                dialog?.let { showListener?.onShow(it) }
                return ButtonParams(dialog, style, textColor, gravity)
            }
        }
    }
    /**
     * The identifier is the DialogInterface button constant passed to getButton. DestructiveButton
     * reuses the negative slot and CustomButton reuses the neutral slot.
     */
    sealed class ButtonStyle(val identifier: Int) {
        object PositiveButton: ButtonStyle(DialogInterface.BUTTON_POSITIVE)
        object NegativeButton: ButtonStyle(DialogInterface.BUTTON_NEGATIVE)
        object NeutralButton: ButtonStyle(DialogInterface.BUTTON_NEUTRAL)
        object DestructiveButton: ButtonStyle(DialogInterface.BUTTON_NEGATIVE)
        object CustomButton: ButtonStyle(DialogInterface.BUTTON_NEUTRAL)
    }
}
