/*
 * Closed set of availability states for a day; AvaDay.isAvailable treats three of them as
 * available.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day

sealed class AvaDayType {
    object AvailableWithBooking : AvaDayType()
    object AvailableWithoutBooking : AvaDayType()
    object Busy : AvaDayType()
    object Asap : AvaDayType()
    object BookedAsap : AvaDayType()
}
