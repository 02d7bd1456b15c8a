package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.IOException

/**
 * Input must match one of these ranges exactly; anything else throws IOException, as a parse
 * failure would.
 */
fun String.toDayPart() : DayPart {
    return when (this) {
        "4:00-8:00" -> DayPart.EarlyMorning
        "8:00-18:00" -> DayPart.DayTime
        "18:00-22:00" -> DayPart.LateNight
        "22:00-4:00" -> DayPart.WeeHours
        else -> throw IOException("Invalid day part")
    }
}
