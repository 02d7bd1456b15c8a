/*
 * Serializable record whose isPro flag and Long date both default to null when omitted.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class Reschedule(
        val isPro: Boolean? = null,
        val date: Long? = null
): Serializable
