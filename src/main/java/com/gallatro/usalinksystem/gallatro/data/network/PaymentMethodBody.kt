/*
 * Wraps one payment method id, which may be null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PaymentMethodBody(
        val id: String?
)
