/*
 * Describes a card charge, and every field is nullable and defaults to null, so a partial record
 * still builds.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StrikeCharged(
    val amount: Int? = null,
    val id: String? = null,
    val last4: String? = null,
    val brand: String? = null,
    @SerializedName("exp_month") val expMonth: Int? = null,
    @SerializedName("exp_year") val expYear: Int? = null,
    val created: Long? = null

) : Serializable
