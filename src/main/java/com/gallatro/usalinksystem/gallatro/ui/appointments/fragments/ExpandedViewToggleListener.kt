/*
 * Rebuilds the fragment's expanded view on every toggle and ignores the Boolean it receives.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class ExpandedViewToggleListener(private val fragment: AppointmentItemFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.generateExpandedView()
    }
}
