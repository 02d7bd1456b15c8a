/*
 * Rebuilds the fragment's payment method section on each notification, and the Boolean value is
 * ignored.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

internal class PaymentMethodsChangedListener(private val fragment: AppointmentRequestConfirmFragment)
    : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.initPaymentMethodSection()
    }
}
