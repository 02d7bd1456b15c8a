/*
 * Wraps a nullable list of id strings under the single field id.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ScheduleRemoveExceptionData(val id: List<String>?)
