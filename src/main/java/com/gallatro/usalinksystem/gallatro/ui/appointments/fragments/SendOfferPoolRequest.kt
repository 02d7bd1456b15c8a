/*
 * When invoked, this asks the view model to send the offer pool request.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class SendOfferPoolRequest(private val fragment: AppointmentItemFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.sendOfferPoolRequest()
    }
}
