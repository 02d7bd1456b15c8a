/*
 * Watches a price field: onTextChanged enables or disables the delegate's next button, and
 * afterTextChanged, detached and posted like the other watchers, stores the parsed value in
 * ServiceDialogInputFragment.price and strips leading zeros from the whole-number part.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.BaseInputDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceDialogInputFragment

class MSPriceInputEditText(
    private val editText: TextInputEditText,
    private val baseInputDelegate: BaseInputDelegate? = null
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        editText.let {
            it.removeTextChangedListener(this)
            it.post {
                try {
                    // Set before the reformat, whose exceptions would skip it.
                    try {
                        ServiceDialogInputFragment.price = s.toString().toFloat()
                    } catch (ex: Exception) {
                        // Unparsable text, such as empty text or a lone dot, stores 0.
                        ServiceDialogInputFragment.price = 0f
                    }

                    val position = it.selectionEnd

                    // Empty text makes format throw NumberFormatException, an
                    // IllegalArgumentException, so the text stays as typed; a shorter result can
                    // put the old cursor out of range.
                    it.setText(format(s!!.toString()))
                    it.setSelection(position)
                } catch (e: IllegalArgumentException) {

                } catch (e: IndexOutOfBoundsException) {

                }
                it.addTextChangedListener(this@MSPriceInputEditText)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().replace("$", "")
        val textSplit = text.split(PRICE_DELIMITER)
        // True with no dot; with a dot it needs at least two characters after it, so 12.5 fails
        // and 12.50 passes.
        fun includeDecimalPlace(): Boolean {
            return if (textSplit.size == 1) {
                true
            } else if (textSplit.size > 1) {
                (textSplit[1].length > 1)
            } else {
                false
            }
        }
        // Active only for non-empty, non-zero text not ending in a dot: 0.00 and 5. stay inactive,
        // while 5 and 0.25 are active.
        if (text.isNotEmpty()
            && (text.last() != PRICE_DELIMITER.first())
            && (text.last() == PRICE_DELIMITER.first() || text.toDouble() != 0.0)
            && includeDecimalPlace()
        ) {
            baseInputDelegate?.setNextButtonActive()
        } else {
            baseInputDelegate?.setNextButtonInactive()
        }
    }

    /**
     * Parses the whole-number part as Int, so 007.50 becomes 7.50 and 00 becomes 0; the fractional
     * part is kept as typed.
     */
    private fun format(mText: String): String {
        val text = mText.split(PRICE_DELIMITER)
        return when {
            text.size > 1 -> {
                "${text[0].toInt()}$PRICE_DELIMITER${text[1]}"
            }
            else -> {
                text[0].toInt().toString()
            }
        }
    }
}
