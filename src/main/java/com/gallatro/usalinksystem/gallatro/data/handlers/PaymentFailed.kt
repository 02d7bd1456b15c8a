/*
 * Response object that passes a set-default-payment-method title and a missing-payment-method
 * message to BaseNetworkResponse.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R.string

object PaymentFailed : BaseNetworkResponse(
    title = string.please_set_default_payment_method,
    message = string.missing_payment_method
)
