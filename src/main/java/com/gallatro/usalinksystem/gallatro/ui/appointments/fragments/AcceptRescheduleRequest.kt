/*
 * Calls the view model's action that accepts a reschedule request for an already accepted
 * appointment.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class AcceptRescheduleRequest(private val fragment: AppointmentItemFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.acceptRescheduleRequestForAcceptedAppt()
    }
}
