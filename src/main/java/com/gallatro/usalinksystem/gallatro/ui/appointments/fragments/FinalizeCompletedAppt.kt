/*
 * Delegates to the view model to finalize a completed appointment whenever it is invoked.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class FinalizeCompletedAppt(private val fragment: AppointmentItemFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.finalizeCompletedAppt()
    }
}
