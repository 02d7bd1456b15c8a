/*
 * Builds an alert dialog with a transparent background from a shared layout. Its title, message,
 * optional image and buttons come from four abstract methods that a subclass implements.
 * onCreateDialog fills in the text and image, then generateButtonsView inflates one button per
 * ButtonModel into a vertical LinearLayout added to the layout's button container. The dialog
 * dismisses itself whenever the fragment pauses.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.BlackButtonLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.BorderlessButtonLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupBlockGenericPermissionDialogBinding

abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getDialogTitle():String
    abstract fun getDialogMessage():String
    abstract fun getButtons(): ArrayList<ButtonModel>?
    abstract fun getDialogImage(): Int?


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialogView = ViewgroupBlockGenericPermissionDialogBinding.inflate(inflater)



        dialogView.txtPermissionTitle.text=this.getDialogTitle()
        dialogView.txtPermissionSubTitle.text=this.getDialogMessage()
        // A null image id leaves the layout's own image unchanged.
        this.getDialogImage()?.let { dialogImage ->
            dialogView.fabPicture.setImageResource(dialogImage)
        }

        generateButtonsView(dialogView)



        val dialog = MaterialAlertDialogBuilder(requireContext(),R.style.MSDialog)
            .setView(dialogView.root)
            .create()
        // The transparent window background leaves only the inflated layout visible, with no
        // default dialog backing behind it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Because of this, the dialog does not survive the fragment pausing, for example when the
        // app is backgrounded, and must be shown again.
        this.dismiss()
    }

    private fun generateButtonsView(dialogView: ViewgroupBlockGenericPermissionDialogBinding) {
        // A null list adds no stack at all; an empty list adds an empty stack.
        this.getButtons()?.let { currentButtons ->


            val stackLayout = LinearLayout(dialogView.root.context)
            stackLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            stackLayout.orientation = LinearLayout.VERTICAL

            for(currentButton in currentButtons){
                when (currentButton.type){
                    // Black buttons are added whatever their visibility flag says; only Borderless
                    // buttons below check it.
                    ButtonType.Black -> {
                        val bindingBlackButton =
                            BlackButtonLayoutBinding.inflate(layoutInflater)
                        bindingBlackButton.root.text =
                            dialogView.root.context.getString(currentButton.title)
                        // A click runs only the model's onClick; closing the dialog is left to
                        // that listener.
                        bindingBlackButton.root.setOnClickListener(currentButton.onClick)
                        stackLayout.addView(bindingBlackButton.root)

                    }
                    ButtonType.Borderless -> {
                        if(currentButton.visibility){
                            val bindingBorderlessButton =
                                BorderlessButtonLayoutBinding.inflate(layoutInflater)
                            bindingBorderlessButton.root.text =
                                dialogView.root.context.getString(currentButton.title)
                            bindingBorderlessButton.root.setOnClickListener(currentButton.onClick)
                            stackLayout.addView(bindingBorderlessButton.root)
                        }
                    }
                }
            }
            // Buttons appear top to bottom in list order.
            dialogView.llButton.addView(stackLayout)
        }
    }


}
