/*
 * Pairs an optional booking string with a nullable Long delayTime.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class DelayBody(
    val booking: String? = null, val delayTime: Long? = null
)
