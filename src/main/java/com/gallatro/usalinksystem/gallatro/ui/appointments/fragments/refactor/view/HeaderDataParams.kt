/*
 * Carries what a booking header displays: title, avatar, rating, price, expiration text, status
 * style and chat mask. Every field is a defaulted var, so callers fill only what applies.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

data class HeaderDataParams(
    var canChat: Boolean = false,
    var userTitle: String? = null,
    var isAsap: Boolean? = null,
    var isUpcoming: Boolean? = null,
    var avatar: String? = null,
    var rating: Float = 0f,
    var showRating: Boolean = false,
    var price: String? = null,
    var mask: String? = null,
    var isInactive: Boolean = false,
    var requestExpMsg: String? = null,
    var serviceProvider: String? = null,
    var isServiceProvider: Boolean = false,
    var statusStyle: BookingStatusStyle? = null
)
