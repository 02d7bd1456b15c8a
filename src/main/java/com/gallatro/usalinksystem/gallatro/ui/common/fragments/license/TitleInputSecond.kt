/*
 * Scroll view that inflates a title-entry layout, fills its heading texts and lets the keyboard's
 * Done action fire only when the title is not blank. The constructor inflates and attaches the
 * binding. The host then calls onViewCreated, optionally with an existing title, to configure the
 * EditText and wire a text watcher that switches the IME action between none and Done. Pressing
 * Done hands the text to performNextAction, and clearEditTextFocus lets the host drop focus later.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.license

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.InputTitleProLayoutBinding
import com.gallatro.usalinksystem.gallatro.utils.restartSoftKeyboard

class TitleInputSecond(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    /**
     * Every use goes through a null-safe call, so the methods do nothing if this is null.
     */
    private var _binding: InputTitleProLayoutBinding? = null
    private val binding get() = _binding
    /**
     * Receives the untrimmed text, so " Bob " arrives with its spaces. If this is null, Done is
     * still consumed but nothing happens.
     */
    var performNextAction: ((inputText: String) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with this view as parent for layout params but not attached, so the explicit
        // addView below does the attaching.
        _binding = InputTitleProLayoutBinding.inflate(inflater, this, false)
        addView(binding?.root)
    }

    fun clearEditTextFocus() {
        binding?.includeTitleInput?.editTextGeneric?.clearFocus()
    }

    fun onViewCreated(title: String?) {
        binding?.apply {
            val editText = includeTitleInput.editTextGeneric
            editText.maxLines = 1
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            includeRegistrationTitle.textViewTitleReg.text = context.getString(R.string.id_251246)
            includeRegistrationTitle.textViewSubTextReg.text =
                context.getString(R.string.id_221068)
            includeRegistrationTitle.textViewSubTextDetailReg.text =
                "${context.getString(R.string.id_221227)}\n\n${context.getString(R.string.id_221069)}"
            includeRegistrationTitle.textViewSubTextDetailReg.visibility = VISIBLE
            includeTitleInput.editTextGeneric.hint = context.getString(R.string.id_221069)
            // Overrides the Done set above, so an empty field starts with no IME action until text
            // is typed.
            includeTitleInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_NONE

            includeTitleInput.editTextGeneric.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Blank input such as "  " trims to empty and gets no action, while "ab" gets
                    // Done.
                    if (s?.trim()?.isEmpty() == true) {
                        includeTitleInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_NONE
                    } else {
                        includeTitleInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_DONE
                    }

                    // The keyboard is restarted so the changed IME option takes effect.
                    editText.restartSoftKeyboard()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            includeTitleInput.editTextGeneric.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning true marks Done as handled, and any other action falls through to
                    // default handling.
                    performNextAction?.invoke(includeTitleInput.textLayoutGeneric.editText!!.text.toString())
                    true
                } else false
            }

            includeTitleInput.editTextGeneric.requestFocus()
            includeTitleInput.editTextGeneric.showSoftKeyboard()

            // The title is set after the watcher is added so a non-blank preset title enables Done
            // right away.
            if (title != null) {
                includeTitleInput.editTextGeneric.setText(title)
            }
        }
    }
}
