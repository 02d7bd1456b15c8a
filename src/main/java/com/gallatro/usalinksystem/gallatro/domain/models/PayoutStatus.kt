/*
 * Fixed set of payout statuses, each carrying a string resource ID for its label, with a lookup
 * from the numeric status code.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.R

sealed class PayoutStatus(val name: Int) {
    object AwaitingClientCheckout: PayoutStatus(R.string.id_191503)
    object ReadyForReview : PayoutStatus(R.string.id_191503)
    object Failed : PayoutStatus(R.string.id_191512)
    object Processing : PayoutStatus(R.string.id_191515)
    object Deposited : PayoutStatus(R.string.id_191514)
    object Reversed : PayoutStatus(R.string.id_reversed)

    companion object {
        /**
         * Codes 1 to 5 map to statuses, and any other code returns null; AwaitingClientCheckout
         * has no code here.
         */
        fun from(id: Int): PayoutStatus? {
            return when(id) {
                1 -> ReadyForReview
                2 -> Failed
                3 -> Processing
                4 -> Deposited
                5 -> Reversed
                else -> null
            }
        }
    }
}
