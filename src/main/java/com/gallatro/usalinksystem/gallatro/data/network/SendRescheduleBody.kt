/*
 * Holds booking, newDate and reason, each null when a caller omits it.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class SendRescheduleBody(val booking: String? = null,
                              val newDate: Long? = null,
                              val reason: String? = null)
