/*
 * Combines a booking, an asap flag, a date and a list of ProRegServiceModel services, and every
 * field defaults to null, so callers can name only the fields they set.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

data class SendOfferBody(val booking: String? = null,
                         val asap: Boolean? = null,
                         val date: Long? = null,
                         val services: List<ProRegServiceModel>? = null)
