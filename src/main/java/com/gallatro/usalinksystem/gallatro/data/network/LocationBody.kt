/*
 * Pairs lat and lng Doubles; both are nullable but have no defaults.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class LocationBody(
    val lat: Double?,
    val lng: Double?,
)
