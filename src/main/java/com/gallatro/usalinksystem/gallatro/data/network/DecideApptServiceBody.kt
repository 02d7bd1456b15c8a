/*
 * Pairs an optional booking string with a nullable accept flag.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class DecideApptServiceBody(
    val booking: String? = null, val accept: Boolean? = null
)
