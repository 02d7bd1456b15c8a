/*
 * Pairs a nullable gov string with a nullable list of ProRegServiceModel entries.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

data class StateLicenseInfo(
    val gov: String?,
    val data: ArrayList<ProRegServiceModel>?
)
