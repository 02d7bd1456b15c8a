/*
 * Groups appointment status ids and builds pool-request views for a pro: which requested services
 * they can serve, and a countdown to expiration. getPoolServices looks up the offer whose id
 * equals DataManager.userId and splits the booking's services against it, flagging the unmatched
 * ones in place. getDatePeriodExpiration turns the milliseconds left into day, hour and minute
 * parts for display.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import org.joda.time.DateTime
import org.joda.time.Seconds

object BookingHelper {
    val poolStatuses: List<Int>
        get() = listOf(AppointmentStatus.PendingPoolRequest.id,
                AppointmentStatus.ExpiredPoolRequest.id,
                AppointmentStatus.CanceledPoolRequest.id)

    fun getInactivePoolStatuses(): List<Int> {
        return listOf(AppointmentStatus.ExpiredPoolRequest.id,
                AppointmentStatus.CanceledPoolRequest.id)
    }

    fun getPendingStatuses(): List<Int> {
        return listOf(AppointmentStatus.PendingPoolRequest.id,
                AppointmentStatus.PendingDirectRequest.id)
    }

    /**
     * With no matching offer, the pro services are null and every booking service is flagged
     * unavailable.
     */
    fun getPoolServices(booking: Booking): ArrayList<ProRegServiceModel> {
        val pro = booking.pool?.firstOrNull { it.id == DataManager.userId }
        return getPoolServices(booking, pro?.services)
    }

    /**
     * Returns the pro's matching services first, then the rest; both sets rely on
     * ProRegServiceModel equality and drop duplicates.
     */
    fun getPoolServices(booking: Booking, proService: List<ProRegServiceModel>?): ArrayList<ProRegServiceModel> {
        val availableServiceList = proService?.intersect((booking.services ?: listOf()).toSet())
        val notAvailableServiceList = (booking.services)?.subtract((proService ?: setOf()).toSet())
        // Flags the booking's own service objects, so the mark stays on booking.services after
        // this returns.
        notAvailableServiceList?.forEach { it.isNotAccessibleForPro = true }
        return ArrayList<ProRegServiceModel>()
                .apply {
                    if (availableServiceList != null) { addAll(availableServiceList) }
                    if (notAvailableServiceList != null) { addAll(notAvailableServiceList) }
                }
    }

    fun getDatePeriodExpiration(expiration: Long?, title: String = "Offer"): String? {
        if (expiration == null) return null

        val now = DateTime.now()
        val diff = expiration.minus(now.millis)
        val date = DateTime(expiration)

        // Example: 1 day, 2 h, 30 min and 15 s left yields "Request expires in: 1d, 2h and 30min";
        // seconds show only when every larger part is zero.
        var daysLeft = (diff / 1000 / 60 / 60 / 24).toInt()
        var hoursLeft = ((diff - (daysLeft * 24 * 60 * 60 * 1000L)) / 1000 / 60 / 60).toInt()
        var minutesLeft = ((diff - ((daysLeft * 24 * 60 * 60 * 1000L) + (hoursLeft * 60 * 60 * 1000L))) / 1000 / 60).toInt()
        var secondsLeft = Seconds.secondsBetween(now, date).seconds

        var printDays = if (daysLeft == 0) "" else "${daysLeft}d"
        var printHours = if (hoursLeft == 0) "" else "${hoursLeft}h"
        var printMinutes = if (minutesLeft == 0) "" else "${minutesLeft}min"
        var printSeconds = if (secondsLeft == 0) "" else "${secondsLeft}sec"

        var result = ""
        result += if (printMinutes.isEmpty()) "" else printMinutes
        result = if (printHours.isEmpty()) result else "$printHours${if (result.isEmpty()) "" else " and "}$result"
        result = if (printDays.isEmpty()) result else "$printDays${if (result.isEmpty()) "" else ", "}$result"
        result = result.ifEmpty { printSeconds }
        return "$title expires in: $result"
    }
}
