/*
 * Holds the result of a referral code check as a nullable flag: null means no answer yet, and true
 * or false is set once DataManager replies.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model

import androidx.lifecycle.ViewModel
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import kotlinx.coroutines.flow.MutableStateFlow

class HearAboutViewModel : ViewModel() {

    /**
     * Stays null until a reply arrives, so an observer can tell "not checked" apart from
     * "rejected".
     */
    val referralCodeValidated = MutableStateFlow<Boolean?>(null)

    fun init() {
        referralCodeValidated.value = null
    }

    fun validateReferralCode(referralCode: String) {
        // Any reply that is not a Success, including errors, sets false.
        DataManager.validateReferralCode(referralCode) { response ->
            referralCodeValidated.value = response is Success<*>
        }
    }
}
