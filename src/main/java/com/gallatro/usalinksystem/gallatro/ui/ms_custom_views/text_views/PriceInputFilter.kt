/*
 * An input filter that limits a decimal price to integerPart digits before the point and
 * fractionalPart digits after it. It also blocks leading zeros and controls where the point may
 * go. Every check reads the text before the edit and decides by returning the source, which
 * accepts the edit, or "", which drops it. Deleting the point is the one case that substitutes
 * text.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.text.InputFilter
import android.text.Spanned

class PriceInputFilter(
        private val integerPart:Int,
        private val fractionalPart:Int
        ):InputFilter {

    override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
    ): CharSequence? {
        val oldPrice = dest!!.toString()

        val oldPriceString:CharSequence = oldPrice
        val arr = oldPriceString.split(".")

        // These are the digit counts before the edit, so a limit is hit once the count already
        // equals the maximum.
        var lenOfIntegerPart = arr[0].length
        var lenOfFractionalPart = if (arr.size>1)arr[1].length else 0

        val indexOfComa = oldPriceString.indexOf(".")

        // index of the first '0' in the current value, -1 if there is none
        var firstZeroPosition = -1
        for (i in oldPriceString.indices){
            if (oldPriceString[i]=='0'){
                firstZeroPosition = i
                break
            }
        }


        // The edit is in the integer part when there is no point or the point sits at or after the
        // end of the replaced range.
        var isIntegerPart =  indexOfComa == -1 || indexOfComa >= dend

        if (source.toString().isEmpty()){
            val deletedSubstring =oldPrice.substring(dstart,dend)
            if (deletedSubstring == ".") {
                // Example: with integerPart 5, "12345.67" would join into 7 integer digits, so "."
                // is returned and the point stays.
                if (oldPriceString.length - 1 > integerPart) {
                    return ".";
                }
            }
        }

        if (source.toString() == "."){
            if (indexOfComa != -1 && indexOfComa !in dstart until dend){
                return ""
            }
            // The text after the cursor, which would become the fractional part.
            val fractionalText = oldPrice.substring(dstart)
            // Example: with fractionalPart 2, putting a point at index 2 of "12345" would leave
            // "345", so it is rejected.
            if (fractionalText.length > fractionalPart){
                return ""
            }

        }


        if (isIntegerPart){
            // A zero cannot be typed before existing text. If the value starts with '0', only a
            // point may follow it.
            if (source.toString() == "0" && dstart == 0 && oldPriceString.isNotEmpty() ||
                    firstZeroPosition==0 && dstart > 0 && source.toString() != "."
            ){
                return ""
            }

        }

        // For a deletion the source is already empty, so returning "" still lets it happen.
        return when{
            lenOfIntegerPart > integerPart-1 && isIntegerPart && source.toString() != "." ->
                ""
            lenOfFractionalPart > fractionalPart-1 && !isIntegerPart -> ""
            oldPriceString.isEmpty() && source == "." -> ""
            else -> source
        }
    }
}
