/*
 * Validates typed text: a whole-string regex helper backs three password modes, a filter builder
 * strips whitespace and caps length, and two comparisons flag when a confirmation field stops
 * matching the original as the user types. No state is kept between calls.
 */
package com.gallatro.usalinksystem.gallatro.domain.validation

import android.text.InputFilter
import java.util.regex.Pattern

class MSValidator {
    /**
     * matches() must cover the whole input, not just find a substring inside it; the pattern is
     * compiled again on every call.
     */
    fun matchRegex(stringPattern: String, matchWith: String): Boolean{
        val pattern = Pattern.compile(stringPattern)
        return pattern.matcher(matchWith).matches()
    }

    fun setFieldFilter(maxLength: Int? = null): Array<out InputFilter> {
        val lengthFilter = if (maxLength != null) InputFilter.LengthFilter(maxLength) else null

        // strips all whitespace from the typed input
        val list = mutableListOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                source.toString().filterNot { it.isWhitespace() }
            }
        )

        // Filters run in array order, so the length cap counts the text after whitespace is
        // removed; a null maxLength leaves only the whitespace filter.
        if (lengthFilter != null) {
            list.add(lengthFilter)
        }

        return list.toTypedArray()
    }


    fun isPasswordValid(
        password: String,
        currentPassword: String? = null,
        confirmPassword: String? = null,
        first: String? = null,
        second: String? = null
    ): Boolean {
        // currentPassword takes priority over confirmPassword. Every branch uses one pattern: a
        // digit, an ASCII letter and one listed symbol somewhere, 8 to 1000 characters long. The
        // confirm branch checks that pattern against first, only after first equals second.
        when {
            currentPassword != null -> {
                if (
                    !matchRegex("(?=.*\\d)(?=.*[a-zA-Z])(?=.*[-@%\\[}+'!\\\\/#$^?:;,(\")~*|`.=&{>\\]<_]).{8,1000}", password) ||
                    password.isEmpty() ||
                    (currentPassword.isEmpty() || password == currentPassword)
                ) {
                    return false
                }
            }
            confirmPassword != null -> {
                if (
                    confirmPassword.isEmpty() ||
                    password.isEmpty() ||
                    first != second
                ) return false
                else if (!matchRegex("(?=.*\\d)(?=.*[a-zA-Z])(?=.*[-@%\\[}+'!\\\\/#$^?:;,(\")~*|`.=&{>\\]<_]).{8,1000}", first!!)) return false
            }
            else -> {
                if (
                    password.isEmpty() ||
                    !matchRegex("(?=.*\\d)(?=.*[a-zA-Z])(?=.*[-@%\\[}+'!\\\\/#$^?:;,(\")~*|`.=&{>\\]<_]).{8,1000}", password)
                ) return false
            }
        }
        return true
    }

    fun isPasswordConfirmed(password: String, confirmPassword: String): Boolean {
        // Returns true on a mismatch: the confirmation is longer than the password, or it is
        // non-empty and not a prefix of it. The length test runs first so substring never gets a
        // longer length. Example: password "abc1" with confirm "ab" gives false, with "ax" gives
        // true.
        return password.length < confirmPassword.length ||
                (
                        confirmPassword.isNotEmpty() &&
                                password.isNotEmpty() &&
                                confirmPassword != password.substring(0, confirmPassword.length)
                        )
    }

    fun validateEmailConfirmation(email: String, confirmEmail: String): Boolean {
        // Returns true when confirmEmail is longer than email or is not a prefix of it, so "a@"
        // against "a@b" gives false.
        return (
                confirmEmail.length > email.length ||
                        (
                                confirmEmail.length == email.length &&
                                        confirmEmail != email.substring(0, email.length)
                                ) ||
                        confirmEmail != email.substring(0, confirmEmail.length)
                )
    }
}
