package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DiscountView

/**
 * Brings the discount section back into view after the checkout views were rebuilt for an edited
 * discount.
 */
internal class DiscountEditScrollRunnable(private val fragment: AppointmentItemFragment) : Runnable {
    override fun run() {
        val discountView = (0 until fragment.binding.container.childCount)
            .map { fragment.binding.container.getChildAt(it) }
            .firstOrNull { it is DiscountView } ?: return
        fragment.binding.scrollView.smoothScrollTo(0, discountView.top)
    }
}
