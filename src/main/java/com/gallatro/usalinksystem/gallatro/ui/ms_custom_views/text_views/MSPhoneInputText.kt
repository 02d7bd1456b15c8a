/*
 * Reformats the watched field through asPhone after each edit; the watcher detaches itself first
 * and reattaches only after its own setText in a posted task, so that change does not trigger it
 * again.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText
import com.gallatro.usalinksystem.gallatro.utils.asPhone

class MSPhoneInputText(private val editText: TextInputEditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        editText.removeTextChangedListener(this)
        editText.post {
            val position = editText.selectionEnd
            editText.setText(s!!.toString().asPhone())

            // The cursor stays put unless it was at or past the second-to-last position, in which
            // case it moves to the end.
            if (position < editText.length() - 1)
                editText.setSelection(position)
            else
                editText.setSelection(editText.length())

            editText.addTextChangedListener(this@MSPhoneInputText)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
