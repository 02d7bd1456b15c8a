package com.gallatro.usalinksystem.gallatro.data.network

import java.io.Serializable

/**
 * Serializable lets the whole response pass through a Bundle or Intent; the nested Promo also
 * implements it, so a non-empty promos list serializes as well.
 */
data class ValidDiscountResponse(
    var promos: List<Promo>,
    var gift: Int,
    var happy: Int,
    var total: Double,
    var tip: Int
) : Serializable {

    data class Promo(
        val promo: String,
        var amount: Double,
        val description: String?
    ) : Serializable
}
