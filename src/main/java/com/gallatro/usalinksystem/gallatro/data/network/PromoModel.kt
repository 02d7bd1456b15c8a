/*
 * Carries one optional promo string that is null when not supplied.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PromoModel(
    val promo: String? = null
)
