/*
 * Holds one appointment's display fields; only distance is optional, and it defaults to null when
 * omitted.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class Appointment(
    val id: Long,
    val name: String, val service: String, val rating: Float, val isAsap: Boolean,
    val address: String, val distance: Float? = null, val time: String, val price: Float,
    val status: String, val date: Long,
)
