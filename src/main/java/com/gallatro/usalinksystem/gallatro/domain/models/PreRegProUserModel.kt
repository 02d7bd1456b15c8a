/*
 * Collects a professional's pre-registration data: bank details, portfolio, vibes, bio, referral,
 * SSN, business details and per-state licenses. A helper model is created lazily on first use and
 * supplies the key that selects the current state's licenses. deInit clears the collected data and
 * drops the helper.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.stripe.android.model.BankAccountTokenParams

class PreRegProUserModel {

    var bankAccountType: BankAccountTokenParams.Type? = null
    var portfolio = arrayListOf<ProRegPortfolioModel>()
    var vibes: ArrayList<String>? = arrayListOf()
    var bio: ArrayList<ProRegBioModel>? = arrayListOf()

    var referral: String? = null
    var referralCode: String? = null
    var ssn: String? = null
    var states: LinkedHashMap<String, ProStateIncludeModel>? = null

    var businessName: String? = null
    var businessType: String? = null
    var bankAccount: String? = null

    fun getLicensesForCurrentState(): ProStateIncludeModel? {
        // Builds the helper if it is absent, and returns null when states is null or has no entry
        // for the key.
        return states?.get(helperProRequestModel().currentStateKey)
    }

    val licensesForCurrentState: ProStateIncludeModel?
        @JvmName("licensesForCurrentStateValue") get() = getLicensesForCurrentState()

    /**
     * Renamed on the JVM so that this function doesn't collide with the getStates() getter Kotlin
     * generates for the property.
     */
    @JvmName("statesValue")
    fun getStates(): LinkedHashMap<String, ProStateIncludeModel>? = states

    @JvmName("ssnValue")
    fun getSsn(): String? = ssn

    //==============================================================================================
    // Local models inits
    //==============================================================================================
    @JvmField var helperModel: HelperProRequestModel? = null

    fun helperProRequestModel(): HelperProRequestModel {
        if (helperModel == null) {
            helperModel = HelperProRequestModel()
        }
        return helperModel!!
    }

    fun deInitHelperModel() {
        helperModel = null
    }

    fun setHelperModel(helperProRequestModel: HelperProRequestModel) {
        this.helperModel = helperProRequestModel
    }

    //==============================================================================================
    // Common methods
    //==============================================================================================

    fun deInit() {
        referral = null
        referralCode = null
        ssn = null
        states = null

        businessType = null
        bankAccount = null

        // The lists are emptied in place, so any caller still holding them sees them empty.
        // businessName and bankAccountType keep their values.
        portfolio.clear()
        vibes?.clear()
        bio?.clear()

        helperModel = null
    }
}
