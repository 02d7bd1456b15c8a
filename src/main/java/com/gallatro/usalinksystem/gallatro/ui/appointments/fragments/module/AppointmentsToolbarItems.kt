/*
 * Holds the three toolbar slots; any slot left null makes the toolbar hide that button.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import androidx.annotation.Keep

@Keep
data class AppointmentsToolbarItems(
    var leftItem: AppointmentToolbarItem? = null,
    var middleItem: AppointmentToolbarItem? = null,
    var rightItem: AppointmentToolbarItem? = null,
)
