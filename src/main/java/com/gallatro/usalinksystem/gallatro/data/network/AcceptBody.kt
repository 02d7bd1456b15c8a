/*
 * Request body for acceptPendingDirectRequest and acceptRescheduleRequestForAcceptedAppt.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class AcceptBody(
    val booking: String? = null,
    val declineConfirm: Boolean? = null
)
