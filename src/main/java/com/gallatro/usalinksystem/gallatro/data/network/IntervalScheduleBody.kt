/*
 * Pairs two non-null Long values, from and to, in one value.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class IntervalScheduleBody(val from: Long, val to: Long)
