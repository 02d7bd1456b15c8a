package com.gallatro.usalinksystem.gallatro.utils

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import okhttp3.Request
import java.util.Locale

fun String.capitalizeWords() =
    split(" ").joinToString(" ") { formatString ->
        formatString.lowercase(Locale.getDefault()).replaceFirstChar {
            if (it.isLowerCase())
                it.titlecase(
                    Locale.getDefault()
                )
            else it.toString()
        }
    }

fun String.removeWhitespaces() = replace(" ", "")
fun String.removeCR() = replace("\n", "")

fun Request.getFullUrl() = "${url.scheme}://${url.host}/"

fun String.getValueFromFormattedPhone() = this.replace("(", "").replace(")", "").replace("-", "").replace(" ", "")

fun String.toSpanned() : Spanned
        = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

// Keeps the first dot as the decimal separator and drops the later ones, e.g. "1.2.3" -> 1.23
fun String.toDoubleVersion(): Double {
    val index = indexOfFirst { it == '.' }
    if (index != -1) {
        val decimalPart = substring(index + 1, length)
        val decimalPartCleaned = decimalPart.replace(".", "")
        val naturalPart = substring(0, index)
        return "$naturalPart.$decimalPartCleaned".toDouble()
    }

return toDouble()

}

fun String.asPhone(): String {
    var phoneWithoutWhiteSpaces = this.replace("(", "")
        .replace(")", "")
        .replace(" ", "")
        .replace("-", "")


    val sb = StringBuilder(phoneWithoutWhiteSpaces)

    val currentPhoneSymbolsCount = phoneWithoutWhiteSpaces.length
    if (currentPhoneSymbolsCount > 0) {
        sb.insert(0, "(")
    }
    if (currentPhoneSymbolsCount > 3) {
        sb.insert(4, ")")
    }
    if (currentPhoneSymbolsCount > 4) {
        sb.insert(5, " ")
    }
    if (currentPhoneSymbolsCount > 7) {
        sb.insert(9, "-")
    }
    return sb.toString()
}

fun String.bolded(start: Int, end: Int) :SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

const val imageOriginalSuffix = "-original"

fun Int.getPriceTagRepresentation(): String =
    StringBuilder().apply {
        repeat(times = this@getPriceTagRepresentation){
            append("$")
        }
    }.toString()

fun String.ignoringPunctuation(): String = filter { it.isLetterOrDigit() || it.isWhitespace() }

@JvmName("spannedOf")
fun toSpanned(text: String): Spanned = text.toSpanned()

@JvmName("priceTagRepresentationOf")
fun getPriceTagRepresentation(priceTag: Int): String = priceTag.getPriceTagRepresentation()
