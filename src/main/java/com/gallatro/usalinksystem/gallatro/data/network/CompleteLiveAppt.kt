/*
 * Holds optional booking and signature strings, both null unless given.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class CompleteLiveAppt(
    val booking: String? = null, val signature: String? = null
)
