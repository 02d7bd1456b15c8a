/*
 * Forwards each invocation to the fragment's view model to accept the pending direct request.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class AcceptPendingDirectRequest(private val fragment: AppointmentItemFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.acceptPendingDirectRequest()
    }
}
