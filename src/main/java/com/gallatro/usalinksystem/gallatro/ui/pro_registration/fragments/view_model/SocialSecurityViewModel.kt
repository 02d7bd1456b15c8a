/*
 * Checks an SSN and its confirmation and publishes the result through ssnState for the view to
 * observe. validateSSN runs its checks in a fixed order and, only when all of them pass, writes
 * the SSN into the shared DataManager pre-registration user and clears its current state key. The
 * done and focus handlers only ever set error states. Calling init puts the flow back to None, so
 * a stale result is not seen again.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model

import androidx.lifecycle.ViewModel
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import kotlinx.coroutines.flow.MutableStateFlow

class SocialSecurityViewModel : ViewModel() {

    private val ssnLength = 9

    val ssnState = MutableStateFlow<SSNState>(SSNState.None)

    fun init() {
        ssnState.value = SSNState.None
    }

    fun validateSSN(ssn: String, ssnConfirm: String) {
        // Equality is checked before length, so "12345" against "123456789" gives a confirm error
        // rather than an SSN length error.
        if (!areSSNInputEqual(ssn, ssnConfirm)) {
            ssnState.value = SSNState.SSNConfirmError
            return
        }
        if (!isValidLength(ssn)) {
            ssnState.value = SSNState.SSNError
            return
        }
        if (!isValidLength(ssnConfirm)) {
            ssnState.value = SSNState.SSNConfirmError
            return
        }
        DataManager.preRegProUser.ssn = ssn
        DataManager.preRegProUser.helperProRequestModel().currentStateKey = null
        ssnState.value = SSNState.Success
    }

    fun onDoneInputSSN(ssn: String) {
        if (ssn.isEmpty()) ssnState.value = SSNState.SSNError
    }

    fun ssnOnFocusChange(ssn: String, ssnValidateField: SSNValidateField) {
        // Empty input is skipped here, so clearing a field does not raise an error until done or
        // submit.
        if (ssn.isNotEmpty() && !isValidLength(ssn))
            when (ssnValidateField) {
                SSNValidateField.SSN -> {
                    ssnState.value = SSNState.SSNError
                }
                SSNValidateField.SSNConfirm -> {
                    ssnState.value = SSNState.SSNConfirmError
                }
            }
    }

    private fun isValidLength(ssn: String): Boolean {
        return ssn.length == ssnLength
    }

    private fun areSSNInputEqual(ssn: String, ssnConfirm: String): Boolean {
        return ssn == ssnConfirm
    }
}
