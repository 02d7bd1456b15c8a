/*
 * Marks which bound, minimum or maximum, an appointment amount check failed.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

sealed class ValidationFailedApptAmountType {
    object MinAmount: ValidationFailedApptAmountType()
    object MaxAmount: ValidationFailedApptAmountType()
}
