/*
 * Groups a booking with optional promo entries and integer amounts; only tip can be reassigned.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ApptDiscount(
    val booking: String,
    val promo: List<String>? = null,
    val happyMoney: Int? = null,
    val giftCard: Int? = null,
    var tip: Int? = null,
)
