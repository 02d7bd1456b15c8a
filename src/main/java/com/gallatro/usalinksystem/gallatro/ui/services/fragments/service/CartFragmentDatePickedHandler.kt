package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import org.joda.time.DateTime

// Reacts to a selected calendar date, rounds it and applies the result through the ASAP rules.
internal class CartFragmentDatePickedHandler(
    private val fragment: CartFragment,
) : (Int, Int, Int) -> Unit {
    /**
     * The picked day keeps the current hour and minute with zero seconds.
     */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        val now = DateTime.now()

        // Joda months are 1 to 12, so the month argument must already be 1-based.
        val newDate = DateTime(
            year,
            month,
            dayOfMonth,
            now.hourOfDay,
            now.minuteOfHour,
            0
        )

        // The rounded result, not the raw date, goes through the ASAP check.
        val result = fragment.dateTimeHelper.roundToNextHalfHour(
            newDate,
            4
        )

        fragment.checkDateForAsap(result)
    }
}
