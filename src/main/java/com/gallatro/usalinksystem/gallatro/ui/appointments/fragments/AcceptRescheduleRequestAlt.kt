/*
 * Makes the same view model call as AcceptRescheduleRequest when invoked, accepting the reschedule
 * for an accepted appointment.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class AcceptRescheduleRequestAlt(private val fragment: AppointmentItemFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.acceptRescheduleRequestForAcceptedAppt()
    }
}
