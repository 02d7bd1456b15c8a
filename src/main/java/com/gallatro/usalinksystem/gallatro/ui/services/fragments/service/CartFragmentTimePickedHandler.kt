package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import org.joda.time.DateTime

// Reacts to a selected time of day, applies it on top of the booked date and runs the ASAP rules.
internal class CartFragmentTimePickedHandler(
    private val fragment: CartFragment,
) : (Int, Int) -> Unit {
    /**
     * Only hour and minute change; the date and any seconds come from the booked start time.
     */
    override fun invoke(hourOfDay: Int, minute: Int) {
        val result = DateTime(
            fragment.filter.startTimeUnix,
        ).withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        fragment.checkDateForAsap(result)
    }
}
