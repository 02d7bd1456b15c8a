/*
 * Sums up one year's earnings, with the year taken from the _id key. The totals live as cents in
 * Any? fields, and both getters throw if nothing was stored.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EarningYearsModel(
    @SerializedName("_id")
    var year: Int,
    var count: Int,
    var servicesCount: Int,
) : Serializable {

    // Totals are stored in cents and exposed as a Double in whole units.
    var total: Any? = null
        get() {
            val amountAlt = field

            return (if (amountAlt is Int) amountAlt.toDouble() else amountAlt as Double) / 100
        }
        set(amountAlt) {
            // Passing an Int instead of a Double throws a cast error.
            field = ((amountAlt as Double) * 100).toInt()
        }


    var totalTip: Any? = null
        get() {
            val amountAlt = field

            return (if (amountAlt is Int) amountAlt.toDouble() else amountAlt as Double) / 100
        }
        set(amountAlt) {
            field = ((amountAlt as Double) * 100).toInt()
        }

}
