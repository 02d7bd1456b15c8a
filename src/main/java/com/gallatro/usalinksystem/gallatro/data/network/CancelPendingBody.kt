/*
 * Holds optional booking and reason strings, both defaulting to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class CancelPendingBody(
    val booking: String? = null, val reason: String? = null
)
