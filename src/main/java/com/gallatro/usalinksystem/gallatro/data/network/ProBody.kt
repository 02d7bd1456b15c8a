/*
 * Groups an image string, a type string and an integer imageType, all required.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ProBody(
    val image: String,
    val type: String,
    val imageType: Int
)
