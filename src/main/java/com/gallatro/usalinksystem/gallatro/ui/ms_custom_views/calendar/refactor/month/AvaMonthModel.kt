/*
 * Keeps a list of consecutive AvaMonth objects starting from a given date and reports when it is
 * rebuilt. Setting date triggers update, which builds numberOfMonths + 1 months and then calls
 * avaMonthsReady.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month

import org.joda.time.DateTime

class AvaMonthModel {

    private val mMonths = ArrayList<AvaMonth>()
    var numberOfMonths = 1

    var avaMonthsReady: (() -> Unit)? = null


    /**
     * Returns the internal list itself, which update clears and refills.
     */
    val months : ArrayList<AvaMonth>
        get() = mMonths

    private lateinit var startDate: DateTime

    var date: Long? = null
        set(value) {
            field = value
            startDate = DateTime(value)
            update()
        }

    /**
     * Requires date to have been set first, since startDate is lateinit; numberOfMonths = 1 gives
     * two months, the given one and the next.
     */
    fun update() {
        months.clear()
        repeat(numberOfMonths + 1) {
            val month = AvaMonth()
            // Only month 0 starts at the week boundary; this must precede the date assignment,
            // which reads the flag.
            month.startFromBeginOfWeek = (it == 0)
            month.date = startDate.plusMonths(it).millis
            mMonths.add(month)
        }

        avaMonthsReady?.invoke()
    }
}
