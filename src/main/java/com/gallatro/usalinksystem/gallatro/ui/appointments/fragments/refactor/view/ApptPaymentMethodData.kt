/*
 * Holds payment method section state; nullable fields start unset, communication access defaults
 * to true and the agreement section to hidden.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

data class ApptPaymentMethodData(
    var isInactive: Boolean? = null,
    var customerName: String? = null,
    var isAccessiblePaymentMethod: Boolean? = null,
    var hasPaymentMethodPreAuthorization: Boolean? = null,
    var isAccessiblePaymentMethodCommunication: Boolean = true,
    var showPaymentAgreementSection: Boolean = false,
)
