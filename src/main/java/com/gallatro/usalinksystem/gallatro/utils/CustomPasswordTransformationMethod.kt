/*
 * Masks text by giving each character view a dot, while keeping the source's length so cursor and
 * selection offsets still match the real text.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides a password behind large dots instead of the platform's small ones.
 */
class CustomPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence = PasswordCharSequence(source)

    private class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        // Every index yields the same dot whatever the source holds, so the real characters are
        // never exposed through get.
        override fun get(index: Int): Char = '●'
        // Slices are wrapped again, so any substring the view takes stays masked.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            PasswordCharSequence(source.subSequence(startIndex, endIndex))
        override fun toString(): String = "●".repeat(length)
    }

    companion object {
        /**
         * One stateless instance is shared, created on first use.
         */
        private val sharedInstance by lazy { CustomPasswordTransformationMethod() }

        fun getInstance(): CustomPasswordTransformationMethod = sharedInstance
    }
}
