/*
 * Callbacks for opening payment method selection and reporting the agreement checkbox state.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions

interface PaymentMethodActions {
    fun openPaymentMethodActivity()
    fun onChangePaymentAgreement(checked: Boolean)
}
