/*
 * Rejects the pending service update by passing false to the view model's decision method.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class DeclineServiceUpdate(private val fragment: AppointmentItemFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.decideServiceUpdate(false)
    }
}
