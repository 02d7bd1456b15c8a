/*
 * Holds one address part from geocoding JSON: long and short names plus type tags, all nullable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class GoogleDetailResponse(
    @SerializedName("long_name") val longName: String?,
    @SerializedName("short_name") val shortName: String?,
    val types: List<String>?
)
