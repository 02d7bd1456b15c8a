/*
 * Posts the discount-edit scroll runnable on the fragment's scroll view, to run after 50 ms
 * instead of immediately.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

internal class DiscountEditScrollAction(private val fragment: AppointmentItemFragment) : () -> Unit {
    override fun invoke() {
        val scrollAction = DiscountEditScrollRunnable(fragment = fragment)
        fragment.binding.scrollView.postDelayed(scrollAction, 50)
    }
}
