/*
 * Top level of a reverse geocoding reply, holding a nullable list of results.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class GoogleReverseGeocode(
    val results: List<GoogleAddressGeocodeResponse>?
)
