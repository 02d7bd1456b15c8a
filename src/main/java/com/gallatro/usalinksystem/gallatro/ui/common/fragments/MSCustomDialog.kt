/*
 * Builds a Material dialog from an optional title, message and window gravity, plus a list of
 * buttons that are colored by style and hand the dialog back on click. init stores title, message
 * and gravity in the companion object and returns a fresh instance. The caller then registers
 * buttons with addAction and shows the fragment. onCreateDialog reads the shared values and the
 * action list once, so every action must be added before the dialog is created.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CustomDialogButtonBinding
import com.gallatro.usalinksystem.gallatro.databinding.MsCutomDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

open class MSCustomDialog : DialogFragment() {

    private var _binding: MsCutomDialogLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Only drawButtons reads this list, during onCreateDialog. Buttons appear in insertion order,
     * and a duplicate action gives a duplicate button.
     */
    private val actions = arrayListOf<DialogAction>()

    companion object {
        private const val TAG = "MSLocationActions"
        // These values are shared by every instance, so the latest init call decides what any
        // dialog built afterwards shows.
        private lateinit var dialog: MSCustomDialog
        private var title: String? = null
        private var message: String? = null
        private var gravity: Int? = null

        private fun newInstance() = MSCustomDialog()

        /**
         * This method creates a Dialog fragment
         *
         * @param title title of the dialog, optional
         * @param message message of the dialog, optional
         * @param gravity window gravity of the dialog, optional
         * @return MSCustomDialog
         */
        fun init(title: String? = null, message: String? = null, gravity: Int? = null): MSCustomDialog? {
            this.title = title
            this.message = message
            this.gravity = gravity
            dialog = newInstance()
            return dialog
        }

    }

    /**
     * Actions live only in the instance that init returned, so one the fragment manager recreates
     * (rotation, process restore) has none; it is dismissed rather than shown without buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = MsCutomDialogLayoutBinding.inflate(requireActivity().layoutInflater)

        // Title and message views are made visible only when the text is non-blank. Null, empty or
        // whitespace-only text leaves them as the layout defines them.
        if (!title.isNullOrBlank()) {
            binding.dialogTitle.text = title
            binding.dialogTitle.visibility = View.VISIBLE
        }

        if (!message.isNullOrBlank()) {
            binding.dialogMessage.text = message
            binding.dialogMessage.visibility = View.VISIBLE
        }

        drawButtons()

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The changed attributes are assigned back to the window so that the new gravity takes
        // effect. A null gravity keeps the default placement.
        gravity?.let { g ->
            dialog.window?.attributes?.apply {
                gravity = g
            }?.run {
                dialog.window?.attributes = this
            }
        }
        return dialog
    }

    private fun drawButtons() {
        actions.forEach { action ->
            val buttonView = CustomDialogButtonBinding.inflate(requireActivity().layoutInflater)

            buttonView.btnOnlyForThisBooking.text = action.title
            buttonView.btnOnlyForThisBooking.setTextColor(getButtonColor(action.style))
            action.leadingIcon?.let {
                buttonView.leadingIcon.setImageDrawable(requireContext().getDrawableCompat(it))
                buttonView.leadingIcon.visibility = View.VISIBLE
            }

            // The click only passes this dialog to the action. Dismissing is left to the action's
            // handler.
            buttonView.root.setOnClickListener {
                action.onClick(this)
            }

            binding.customButtonsLayout.addView(buttonView.root)
        }
    }

    /**
     * The when covers all three DialogStyle values, each mapped to its own color resource.
     */
    private fun getButtonColor(style: DialogStyle) = when(style) {
        DialogStyle.Default -> ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        DialogStyle.Destructive -> ContextCompat.getColor(requireContext(), R.color.red_ms)
        DialogStyle.Cancelable -> ContextCompat.getColor(requireContext(), R.color.info_blue)
    }

    fun addAction(action: DialogAction) {
        actions.add(action)
    }

}
