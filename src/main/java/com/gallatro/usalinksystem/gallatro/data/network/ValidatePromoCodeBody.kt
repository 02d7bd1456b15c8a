/*
 * Holds a booking and a promo value, each nullable with a null default.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ValidatePromoCodeBody(
    val booking: String? = null,
    val promo: String? = null
)
