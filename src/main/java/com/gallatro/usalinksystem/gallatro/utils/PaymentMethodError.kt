/*
 * Closed set of reasons a payment method is rejected, returned by paymentMethodState.
 */
package com.gallatro.usalinksystem.gallatro.utils

sealed class PaymentMethodError()
{
    object EmptyCreditCard : PaymentMethodError()
    object PrepaidCardError : PaymentMethodError()
    object ExpiredCard : PaymentMethodError()

}
