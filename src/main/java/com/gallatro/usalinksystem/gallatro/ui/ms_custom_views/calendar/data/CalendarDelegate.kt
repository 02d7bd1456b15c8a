/*
 * Asks for the day before or after a given day; both sides may be null.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDay

interface CalendarDelegate {
    fun getPrevDay(forDay: AvaDay?): AvaDay?
    fun getNextDay(forDay: AvaDay?): AvaDay?
}
