/*
 * Holds optional type, id and integer amount, all null unless given.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class DiscountModel(
    val type: String? = null, val id: String? = null, val amount: Int? = null
)
