/*
 * Wraps a single non-null number string in an immutable value.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class GiftCardUpdateModel(
    val number: String,
)
