/*
 * Booking, date and proId all default to null, so callers set only what they need.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class SelectOfferBody(val booking: String? = null,
                           val date: Long? = null,
                           val proId: String? = null)
