/*
 * Holds one professional license for registration, copied with from() and checked for duplicate
 * numbers against a state's license list. Equality looks only at number and state.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.LicenseState

data class ProRegLicenseModel(
    @Expose var number: String? = null,
    @Expose var exp: Long? = null,
    @Expose var type: String? = null,
    @Expose var image: String? = null,
    @Expose var firstName: String? = null,
    @Expose var lastName: String? = null,
    var state: String? = null,
    @Transient var licenseType: LicenseState? = null
) : Serializable {
    companion object {
        /**
         * Copies the six exposed fields; state and licenseType start null, and a null source gives
         * an all-null model.
         */
        fun from(other: ProRegLicenseModel?): ProRegLicenseModel {
            return ProRegLicenseModel(
                other?.number,
                other?.exp,
                other?.type,
                other?.image,
                other?.firstName,
                other?.lastName
            )
        }
    }

    val licenseName: String
        get() {
        return "$firstName $lastName"
    }

    /**
     * Returns true when no license in the state has this number, including when the state or its
     * list is null.
     */
    fun isValidLicenseNumber(currentState: ProStateIncludeModel?): Boolean {
        val temp = number

        // Clear own number while counting so this instance doesn't match itself
        number = null
        val count = currentState?.licenses?.count { it.number == temp } ?: 0
        // Restores the number so the check leaves the model unchanged.
        number = temp

        return count == 0
    }

    override fun equals(other: Any?): Boolean {
        val licenseModel = other as? ProRegLicenseModel
        return licenseModel?.number == number && licenseModel?.state == state
    }
}
