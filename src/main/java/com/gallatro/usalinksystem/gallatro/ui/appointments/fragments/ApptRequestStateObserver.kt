/*
 * Collects the view model's request-state flow with a collector bound to the fragment. observe
 * suspends for as long as collection runs.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

internal class ApptRequestStateObserver(private val fragment: AppointmentItemFragment) {
    suspend fun observe() {
        fragment.viewModel.apptRequestState.collect(ApptRequestStateCollector(fragment))
    }
}
