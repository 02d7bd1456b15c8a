/*
 * Holds a schedule as nested string lists, and the outer list may be null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ScheduleData(val schedule: List<List<String>>?)
