/*
 * Pairs an optional inactive flag with an optional list of payment history entries.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import com.gallatro.usalinksystem.gallatro.domain.models.PaymentsHistory

data class PaymentHistoryParams (
    var isInactive: Boolean? = null,
    var payments: List<PaymentsHistory>? = null,
)
