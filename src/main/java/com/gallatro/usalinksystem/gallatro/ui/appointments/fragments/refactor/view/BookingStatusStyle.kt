/*
 * Pairs a status title with a drawable resource ID for its indicator.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import androidx.annotation.DrawableRes

data class BookingStatusStyle(
    val title: String,
    @DrawableRes val indicator: Int,
)
