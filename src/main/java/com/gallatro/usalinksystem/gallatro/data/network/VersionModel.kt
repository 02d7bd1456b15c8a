/*
 * Holds a required version string and an optional min that defaults to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class VersionModel(
    val version: String,
    val min: String? = null
)
