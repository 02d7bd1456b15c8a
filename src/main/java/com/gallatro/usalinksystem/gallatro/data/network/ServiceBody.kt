/*
 * Wraps a nullable list of ProRegServiceModel entries under the field services.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

data class ServiceBody(val services: List<ProRegServiceModel>?)
