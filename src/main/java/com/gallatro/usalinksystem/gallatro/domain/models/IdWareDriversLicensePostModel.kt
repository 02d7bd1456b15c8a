/*
 * Request body pairing an authKey with a data string, which Gson writes under those exact key
 * names.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class IdWareDriversLicensePostModel(
    @SerializedName("authKey") val authKey: String,
    @SerializedName("data") val data: String
)
