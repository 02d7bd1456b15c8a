/*
 * Schedule entries returned by the exception, extension and exclusion schedule calls.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.google.gson.annotations.SerializedName

data class AdditionalScheduleModel(
    @SerializedName("_id")
    val id: String,
    val start: Long,
    val end: Long,
    val isBlocking: Boolean,
    val userId: String,
    @SerializedName("__v")
    val v: Int? = null,
    var block: Blocked? = null
) {
    data class Blocked(
        val type: Int? = null,
        val id: String? = null
    )
}
