/*
 * An editable text field that configures itself for phone or email entry. Calling msPhoneNumber
 * caps input at 14 characters, adds the MSPhoneInputText watcher and sets numeric input, then adds
 * a watcher that changes the keyboard action once the text reaches that same length.
 * getValueFromFormattedPhone removes the formatting characters from whatever text is present.
 * msEmail either watches typing against a given string or records the text on focus loss.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

open class MSTextInputEditText : TextInputEditText {
    var phoneNumber = ""

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun msPhoneNumber(
        isResetPasswordView: Boolean = false
    ) {
        // The cap matches the length the action watcher treats as complete, so DONE or NEXT can
        // appear only at the cap.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
        // Added before the action watcher, so it is notified first on each change.
        addTextChangedListener(MSPhoneInputText(this))
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(editTextWatcher(isResetPasswordView))
        // The field starts with no action; the watcher added above updates it as the length
        // changes.
        imeOptions = EditorInfo.IME_ACTION_NONE

    }

    private fun editTextWatcher(
        isResetPasswordView: Boolean
    ) =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // 14 is the length of a fully formatted phone number
                imeOptions = when (s!!.length) {
                    // Any length other than 14 falls back to NONE, so deleting a character hides
                    // the action again.
                    14 -> if (isResetPasswordView) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                    else -> EditorInfo.IME_ACTION_NONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

    fun getValueFromFormattedPhone(): String {
        // Example: "(123) 456-7890" becomes "1234567890"; any other character is kept.
        return text.toString()
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace(" ","")
    }

    /**
     * Returns the address in the field when the method runs; the focus listener's later
     * assignment never reaches the caller.
     */
    fun msEmail(confirm: Boolean, original: String): String {
        var emailString = text.toString()
        inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        requestFocus()
        if (confirm) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val typed = text.toString()
                    // compare the last typed character with the same position in the original
                    val lastIndex = typed.length - 1
                    // The bounds check skips empty text and text longer than the original, so
                    // neither string is indexed out of range.
                    if (lastIndex >= 0 && lastIndex < original.length && typed[lastIndex] == original[lastIndex]) {
                        Log.d("+++", "matches")
                    }
                }
            })
        } else {
            // This replaces any focus listener set earlier on the view, and the text is copied
            // only when focus is lost.
            setOnFocusChangeListener { _, _ ->
                if (!this.hasFocus()) {
                    emailString = this.text.toString()
                }
            }
        }

        return emailString
    }


    fun showSoftKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // This toggles rather than forces: a hidden keyboard is shown, and a showing one is hidden
        // only if it was shown implicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
            InputMethodManager.HIDE_IMPLICIT_ONLY)
    }


}
