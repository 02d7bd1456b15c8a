/*
 * Gson maps phone and pin to the JSON keys "phone" and "pin"; either may be null.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class VerifyCellPinPostModel(

        @SerializedName("phone")
        var phone: String?,

        @SerializedName("pin")
        var pin: String?

)
