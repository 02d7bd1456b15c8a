/*
 * Request body with an image, its type, an image type and an optional UUID id.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class UserBody(
    @SerializedName("image") val image: String,
    @SerializedName("type") val type:String,
    @SerializedName("imageType") val imageType:Int,
    @SerializedName("id") val id: UUID?
)
