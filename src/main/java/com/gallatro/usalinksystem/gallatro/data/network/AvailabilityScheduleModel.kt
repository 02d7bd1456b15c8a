/*
 * Element type of the list returned by getScheduleAsync.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class AvailabilityScheduleModel(
    val _id: String,
    val start: Long
)
