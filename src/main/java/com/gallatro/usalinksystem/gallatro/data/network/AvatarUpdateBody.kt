/*
 * Holds an image string and its type string as one data class.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class AvatarUpdateBody(
    val image: String, val type: String
)
