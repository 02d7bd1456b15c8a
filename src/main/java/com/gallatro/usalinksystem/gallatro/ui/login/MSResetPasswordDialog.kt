/*
 * Asks the user for a phone number in an alert dialog and hands the digits to its host through the
 * Fragment Result API under the key phoneReadyCallback. The input field gets a length limit, a
 * formatting watcher, a numeric input type and an editor-action listener. onCreateDialog then adds
 * a second watcher that enables the positive button only while the text is 14 characters long.
 * Both the positive button and the Done key strip the text to digits and dots, send a result only
 * when 10 characters remain, and then dismiss.
 */
package com.gallatro.usalinksystem.gallatro.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.app.Dialog
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ResetPasswordDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSPhoneInputText

class MSResetPasswordDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme with no title before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = initView()
        return root?.let {
            activity?.let {
                val alDialog = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog)
                    .setTitle(getString(R.string.id_135007))
                    .setMessage(getString(R.string.id_135008))
                    .setView(root.root)
                    .setNegativeButton(getString(R.string.id_101024)) { dialogInterface, _ ->
                        dialogInterface.cancel()
                    }
                    .setPositiveButton(getString(R.string.id_135006)) { dialogInterface, _ ->
                        val number = root.phoneCustomInput
                        // Keeps only digits and dots, so "(555) 123-4567" becomes "5551234567",
                        // which has 10 characters and passes the check below.
                        val phoneParsed = number.text.toString().replace("[^\\d.]".toRegex(), "")
                        if(phoneParsed.length == 10) {
                            // When the parsed text is not 10 characters long, the dialog still
                            // closes but no result is delivered.
                            setFragmentResult(phoneReadyCallback, bundleOf("phone" to phoneParsed))
                        }
                        dialogInterface.dismiss()
                    }
                    .create()
                // Added after create() because the watcher needs the built AlertDialog to reach
                // its positive button.
                root.phoneCustomInput.addTextChangedListener(editTextWatcher(root, alDialog))
                alDialog
            } ?: throw IllegalStateException("Activity cannot be null")
        } ?: super.onCreateDialog(savedInstanceState)
    }

    private fun initView(): ResetPasswordDialogLayoutBinding? {
        val binding = ResetPasswordDialogLayoutBinding.inflate(this.layoutInflater)
        // Caps input at 14 characters, the length of a formatted number such as "(555) 123-4567".
        binding.phoneCustomInput.filters = arrayOf(InputFilter.LengthFilter(14))
        // Added before the enabling watcher from onCreateDialog, so it runs first on each text
        // change.
        binding.phoneCustomInput.addTextChangedListener(MSPhoneInputText(binding.phoneCustomInput))
        binding.phoneCustomInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.phoneCustomInput.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.color_state_list_textlayout)
        binding.phoneCustomInput.setOnEditorActionListener(editorActionListener(binding))
        binding.phoneCustomInput.contentDescription = getString(R.string.ac_phone_input)
        return binding
    }

    /**
     * Mirrors the positive button for the keyboard's Done action and returns true so the event
     * counts as handled.
     */
    private fun editorActionListener(rootView: ResetPasswordDialogLayoutBinding): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val number = rootView.phoneCustomInput.text.toString()
                    val phoneParsed = number.replace( "[^\\d.]".toRegex(), "")
                    if(phoneParsed.length == 10) {
                        setFragmentResult(phoneReadyCallback, bundleOf("phone" to phoneParsed))
                    }
                    dialog?.dismiss()
                    true
                }
                else -> {
                    // Other actions return false, leaving their default handling to the framework.
                    return@OnEditorActionListener false
                }
            }
        }
    }


    private fun editTextWatcher(rootView: ResetPasswordDialogLayoutBinding, alDialog: AlertDialog): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 14 characters is a fully formatted phone number
                if(s.length == 14) {
                    alDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                    // The Done action is offered only while the number is complete, matching the
                    // positive button's enabled state.
                    rootView.phoneCustomInput.imeOptions = EditorInfo.IME_ACTION_DONE
                } else {
                    alDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                    rootView.phoneCustomInput.imeOptions = EditorInfo.IME_ACTION_NONE
                }
            }
        }
    }

    companion object {
        private const val TAG = "MSResetPasswordDialog"
        /**
         * Fragment result key; the bundle carries the parsed number under "phone".
         */
        const val phoneReadyCallback = "PHONE_READY"
        private fun newInstance(): MSResetPasswordDialog {
            return MSResetPasswordDialog()
        }

        // Returns null when a dialog with this tag is already shown.
        fun show(
            fragmentManager: FragmentManager
        ): MSResetPasswordDialog? {
            // Searches existing fragments for TAG, so a second call returns null instead of
            // stacking another dialog.
            val existing = fragmentManager.fragments.find {
                it.tag == TAG
            }

            return if(existing == null) {
                val dialog = newInstance()
                dialog.show(fragmentManager, TAG)
                dialog
            } else {
                null
            }
        }
    }
}
