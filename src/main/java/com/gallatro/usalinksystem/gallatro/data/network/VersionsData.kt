/*
 * Groups one VersionModel each for android, ios and tc; none may be null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class VersionsData(
    val android: VersionModel,
    val ios: VersionModel,
    val tc: VersionModel
)
