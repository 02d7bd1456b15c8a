/*
 * Holds one geocoding result that Gson maps from snake_case keys, with nullable address parts and
 * formatted text.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class GoogleAddressGeocodeResponse(
  @SerializedName("address_components") val addressComponents: List<GoogleDetailResponse>?,
  @SerializedName("formatted_address") val formattedAddress: String?
)
