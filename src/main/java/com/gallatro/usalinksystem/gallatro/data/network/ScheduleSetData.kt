/*
 * Pairs a from value typed Long with a to value typed Number, both nullable.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ScheduleSetData(val from: Long?,
                           val to: Number?)
