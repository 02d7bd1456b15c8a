/*
 * Wraps one non-null Int field, gifCardBalance, in an immutable value.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class GiftCardAddResponseModel(
    val gifCardBalance: Int,
)
