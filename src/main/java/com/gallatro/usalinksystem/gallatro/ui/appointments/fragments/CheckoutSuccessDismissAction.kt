/*
 * Dismiss callback for the checkout success prompt: it closes the dialog if one is present, then
 * always reloads the appointment data.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog

internal class CheckoutSuccessDismissAction(
    private val dialog: MSPromptDialog?,
    private val fragment: AppointmentItemFragment
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
        fragment.loadApptData()
    }
}
