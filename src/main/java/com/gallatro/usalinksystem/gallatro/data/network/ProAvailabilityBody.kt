/*
 * Wraps one required boolean flag named hide, with no default value.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ProAvailabilityBody(
    val hide: Boolean
)
