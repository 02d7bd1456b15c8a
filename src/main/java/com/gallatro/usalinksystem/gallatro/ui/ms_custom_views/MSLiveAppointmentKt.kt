/*
 * Tag string that MSLiveAppointment.show sets on itself when displayed.
 */
@file:JvmName("MSLiveAppointmentKt")

package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

const val APPT_LIVE_TAG = "live_appt_indicator"
