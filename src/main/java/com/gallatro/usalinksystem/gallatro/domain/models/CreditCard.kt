/*
 * Serializable card model whose expiry fields are read from JSON keys exp_month and exp_year, and
 * whose mIsExpired recomputes expiry from the current clock apart from the stored isExpired.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.joda.time.DateTime

data class CreditCard(
    val last4: String,
    @SerializedName("exp_month") var expMonth: Int,
    @SerializedName("exp_year") var expYear: Int,
    val brand: String,
    val isExpired: Boolean,
    val id: String? = null
) : Serializable {
    val mIsExpired: Boolean
        get() {
            val time = DateTime.now()
            // A card stays valid through its expiry month: with the current year and expMonth 5,
            // current month 5 gives false and current month 6 gives true.
            return expYear < time.year ||
                    (expYear == time.year && expMonth < time.monthOfYear)
        }
}
