/*
 * Counts a 12-hour clock time with an AM or PM part, changing it in place. add30Minutes rolls 60
 * minutes into addOneHour, which wraps 13 to 1 and flips the part on reaching 12, so 11:30 AM plus
 * 30 minutes gives 12:00 PM.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import com.gallatro.usalinksystem.gallatro.R

data class MSHour(var hour: Int, var minute: Int, var dayPart: DayPart) {
    fun add30Minutes() {
        minute += 30
        if (minute == 60) {
            minute = 0
            addOneHour()
        }
    }

    fun addOneHour() {
        hour += 1
        if (hour == 13)
            hour = 1
        if (hour == 12)
            dayPart = if (dayPart == DayPart.AM) DayPart.PM else DayPart.AM
    }

    sealed class DayPart(val value: Int) {
        object AM : DayPart(R.string.id_281024)
        object PM : DayPart(R.string.id_281026)
    }

    override fun toString(): String {
        val minuteValue = if (minute == 0) "00" else "$minute"
        return "$hour:$minuteValue"
    }


}
