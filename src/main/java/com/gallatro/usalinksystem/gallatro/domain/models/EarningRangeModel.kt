/*
 * Holds one booking's earnings record: its services, status, rate and four money values kept as
 * whole cents in Any? backing fields. Setters take a Double in units and store an Int, while
 * getters turn an Int or a Double back into units.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class EarningRangeModel(
    var createdAt: Long,
    var services: List<ProRegServiceModel>,
    @SerializedName("_id")
    var id: String,
    var bookingId: String,
    var status: Int,
    var proRate: Int
) {
    // Amounts are stored in cents and exposed as a Double in whole units.
    var amount: Any? = null
        get() {
            // Reading before any value is stored throws, because null fails the cast to Double.
            val amountAlt = field

            return (if (amountAlt is Int) amountAlt.toDouble() else amountAlt as Double) / 100
        }
        set(amountAlt) {
            // Only a Double is accepted, and the product is truncated: 19.999 becomes 1999 cents
            // and reads back as 19.99.
            field = ((amountAlt as Double) * 100).toInt()
        }

    var feeAmount: Any? = null
        get() {
            val amountAlt = field

            return (if (amountAlt is Int) amountAlt.toDouble() else amountAlt as Double) / 100
        }
        set(amountAlt) {
            field = ((amountAlt as Double) * 100).toInt()
        }

    var payoutAmount: Any? = null
        get() {
            val amountAlt = field

            return (if (amountAlt is Int) amountAlt.toDouble() else amountAlt as Double) / 100
        }
        set(amountAlt) {
            field = ((amountAlt as Double) * 100).toInt()
        }

    var tips: Any? = null
        get() {
            val amountAlt = field

            // Unlike the other amounts, a missing tip reads as 0.0 instead of throwing.
            return if (amountAlt != null) (if (amountAlt is Int) amountAlt.toDouble() else amountAlt as Double) / 100 else 0.0
        }
        set(tipsAlt) {
            field = ((tipsAlt as Double) * 100).toInt()
        }
}
