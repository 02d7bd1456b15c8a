package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText

/**
 * TextWatcher that strips the separator and reinserts it at every position where the mask has one.
 */
class MSMaskedInputText(
    private val editText: TextInputEditText,
    private val mask: String,
    private val separator: String = " "
) :
    TextWatcher {
    private val indexes = mutableListOf<Int>()
    private var doFormat = true// Флаг - форматируем ли текст в afterTextChanged


    override fun afterTextChanged(s: Editable?) {
        // The listener is removed before the posted setText so our own edit does not retrigger
        // formatting. It is re-added inside the post.
        editText.removeTextChangedListener(this)
        editText.post {
            if (doFormat) {
                val position =
                    editText.selectionEnd // запоминаем где стоял курсор до того как мы поменяем текст

                // проверяем длину текста, для маски номера телефона переданной в конструктор
                if (editText.length() != mask.length) {
                    editText.setText(formatText(s!!.toString()))
                }

                // если поставить сразу editText.setSelection(editText.length()),
                if (position < editText.length() - 1)
                    editText.setSelection(position)
                else
                    editText.setSelection(editText.length())

                // в случае когда посередине строки вводим символ будет перемещать курсор в конец строки
            }
            editText.addTextChangedListener(this@MSMaskedInputText)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // заполняем в массив indexes значения - номера позиций в маске с "пробелами",
        // сделал для того чтобы от этого отталкиваться в процессе форматирования телефона
        while (!indexes.contains(-1)) {

            if (indexes.isNotEmpty()) {
                indexes.add(mask.indexOf(separator, indexes[indexes.lastIndex] + 1))
            } else {
                indexes.add(
                    mask.indexOf(
                        separator,
                        0
                    )
                ) // находим в входящей переменной mask номера позиций пробелов в маске.
            }
        }

        // Deleting a single character at a separator position skips formatting, so backspace over
        // a separator is not undone at once.
        doFormat =
            !(indexes.contains(start)
                    && count == 1
                    && after == 0) // Флаг - форматируем ли текст в afterTextChanged
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The length check uses _text, which still contains separators, not the stripped text.
     */
    private fun formatText(_text: String): String {
        val text =
            _text.replace(separator, "") // удаляем все предыдущие пробелы в тексте

        val builder = StringBuilder(text)
        for (i in indexes) {
            if (i != -1 && _text.length > i - 1) {
                // Inserts in ascending order, so each insert shifts later characters into mask
                // positions. For example "123456" with mask "000 000" becomes "123 456".
                builder.insert(i, separator) // добавляем пробелы согласно маске
            }
        }
        return builder.toString()
    }
}
