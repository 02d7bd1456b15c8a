/*
 * Dismiss callback for the success view prompt: it closes the dialog when it is non-null, then
 * reloads the appointment data in either case.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog

internal class SuccessViewDismissAction(
    private val dialog: MSPromptDialog?,
    private val fragment: AppointmentItemFragment
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
        fragment.loadApptData()
    }
}
