/*
 * Three distinct integer codes, 0 to 2, for the reasons a time is blocked.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar

const val timeBlockedExternalEvent = 0
const val timeBlockedPendingAppointment = 1
const val timeBlockedUnknownReason = 2
