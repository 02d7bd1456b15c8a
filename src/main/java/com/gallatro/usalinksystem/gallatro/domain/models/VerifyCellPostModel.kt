/*
 * Gson maps the nullable phone number to the JSON key "phone".
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class VerifyCellPostModel(

        @SerializedName("phone")
        var phone: String?

)
