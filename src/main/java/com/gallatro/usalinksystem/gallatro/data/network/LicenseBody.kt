/*
 * Combines number, state, reason, a ProRegLicenseModel and a ProRegServiceModel list; every field
 * is nullable and defaults to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

data class LicenseBody(
    val number: String? = null,
    val license: ProRegLicenseModel? = null,
    val state: String? = null,
    val reason: String? = null,
    val services: List<ProRegServiceModel>? = null,
)
