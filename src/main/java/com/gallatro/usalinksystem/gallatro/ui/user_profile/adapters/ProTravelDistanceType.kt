/*
 * A closed set of two booking kinds, each with a one-letter code and a label.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

sealed class ProTravelDistanceType(val shortName: String, val name: String) {
    object RegularBookings: ProTravelDistanceType("R", "Regular Bookings")
    object EventBooking: ProTravelDistanceType("E", "Event Bookings")
}
