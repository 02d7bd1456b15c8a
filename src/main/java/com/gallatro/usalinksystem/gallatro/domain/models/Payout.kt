/*
 * Mutable payout holder; every field defaults to null so it can be filled one field at a time.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class Payout(
    var status: PayoutStatus? = null,
    var amount: Int? = null,
    var fee: Int? = null,
    var feeAmount: Int? = null
)
