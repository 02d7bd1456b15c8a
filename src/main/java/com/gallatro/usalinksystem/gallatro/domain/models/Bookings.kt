/*
 * Bookings list with a count and optional attentionNeeded and attentionNeededFiltered counts;
 * Expose marks each field for Gson.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.Expose

data class Bookings(@Expose
                    var bookings: ArrayList<Booking>,
                    @Expose
                    val count: Int,
                    @Expose
                    val attentionNeeded: Int? = null,
                    @Expose
                    val attentionNeededFiltered: Int? = null)
