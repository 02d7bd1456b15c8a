/*
 * Holds per-user counts of reviews given and received, active and forgiven strikes, and items in
 * each status, and turns the status counts into a label-keyed map.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class UserStatistics(
        val receivedReviews: Int,
        val givenReviews: Int,
        val strikesActive: Int,
        val strikesForgiven: Int,
        val requested: Int,
        val completed: Int,
        val live: Int,
        val upcoming: Int,
        val delayed: Int,
        val pending: Int,
        val reschedule: Int,
        val canceled: Int,
        val declined: Int,
        val expired: Int
) {

    /**
     * Builds a new map of nine status counts keyed by display label, leaving out review, strike
     * and requested counts; HashMap keeps no key order.
     */
    fun mapStatisticData(): MutableMap<String, Int> {

        val stat: MutableMap<String, Int> = HashMap()

        stat["Completed"] = completed
        stat["Live"] = live
        stat["Upcoming"] = upcoming
        stat["Delayed"] = delayed
        stat["Pending"] = pending
        // Labels differ from field names here: reschedule becomes "Rescheduled" and canceled
        // becomes "Cancelled".
        stat["Rescheduled"] = reschedule
        stat["Cancelled"] = canceled
        stat["Declined"] = declined
        stat["Expired"] = expired

        return stat
    }

}
