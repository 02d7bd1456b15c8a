/*
 * Holds nested string lists in master plus a reassignable, nullable schedule list.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ProSchedule(
    val master: List<List<String>>,
    var schedule: List<AdditionalScheduleModel>?
)
