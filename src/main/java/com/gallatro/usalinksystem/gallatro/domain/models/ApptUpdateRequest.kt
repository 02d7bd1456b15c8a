/*
 * Describes a service change as added, removed and full service lists plus total and surcharge
 * integers, all nullable and Serializable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable
import java.util.ArrayList

data class ApptUpdateRequest(
    val servicesAdded: ArrayList<ProRegServiceModel>?,
    val servicesRemoved: ArrayList<ProRegServiceModel>?,
    val services: ArrayList<ProRegServiceModel>?,
    val total: Int?,
    val asapSurcharge: Int?,
) : Serializable
