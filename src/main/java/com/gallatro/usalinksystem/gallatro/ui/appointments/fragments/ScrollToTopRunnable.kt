/*
 * Smoothly scrolls the fragment's scroll view horizontally to 0 and vertically to the offset held
 * in the fragment's scrollY.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

class ScrollToTopRunnable(private val fragment: AppointmentItemFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.smoothScrollTo(0, fragment.scrollY)
    }
}
