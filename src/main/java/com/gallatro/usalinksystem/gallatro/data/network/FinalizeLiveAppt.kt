/*
 * Groups booking, tip and discounts; each is nullable and defaults to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class FinalizeLiveAppt(
    val booking: String? = null,
    val tip: Int? = null,
    val discounts: List<DiscountModel>? = null,
)
