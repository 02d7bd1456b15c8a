/*
 * Holds two optional Long times, one unscheduled and one scheduled.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

data class AvaWeekDataOptions(
        var unscheduledSelectedTime: Long? = null,
        var scheduledSelectedTime: Long? = null
)
