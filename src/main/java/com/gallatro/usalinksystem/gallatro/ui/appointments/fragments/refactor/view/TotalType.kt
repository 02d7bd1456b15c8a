/*
 * Closed set of three total kinds: total, amount due and amount paid.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

sealed class TotalType {
    object Total : TotalType()
    object AmountDue : TotalType()
    object AmountPaid : TotalType()
}
