/*
 * Carries an optional booking and replacement services, both defaulting to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

data class ModifyApptServiceBody(val booking: String? = null, val newServices: List<ProRegServiceModel>? = null)
