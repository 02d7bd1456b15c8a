/*
 * Mutable schedule holding a Joda DateTime plus integer weekday and hour start/end bounds; the
 * class itself checks none of their ranges.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import org.joda.time.DateTime

data class Schedule(

        var dateSchedule: DateTime,
        var weekDayStart: Int,
        var weekDayEnd: Int,
        var hourStart: Int,
        var hourEnd: Int
)
