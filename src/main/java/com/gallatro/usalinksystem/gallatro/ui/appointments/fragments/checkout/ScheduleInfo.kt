/*
 * Mutable holder for scheduling choices; implementing Serializable lets it be put in a Bundle as a
 * serializable extra.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import java.io.Serializable

data class ScheduleInfo(
  var proId: String? = null,
  var proName: String? = null,
  var timeZoneId: String? = null,
  var allAval: Boolean? = null,
  var selectedTime: Long? = null,
  var editSchedule: Boolean = false,
  var proAsapOn: Boolean = false,
): Serializable
