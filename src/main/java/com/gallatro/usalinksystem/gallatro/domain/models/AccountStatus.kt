package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

data class AccountStatus(
    @SerializedName("status")
    val status: String?
){


    // The status code is the index into this list of descriptions
    var name: String? = listOf(
        "Account is blocked",
        "Account is deactivated",
        "Account is under review",
        "Account is blocked due to TERMS AND CONDITIONS violation.",
        "E-mail verification pending",
        "Account is blocked pending password reset"
    )[status!!.toInt()]
}
