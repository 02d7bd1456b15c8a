/*
 * A strike's reason, time and consequences; only consequences is non-null.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class UserStrike(
        val reason: String?,
        val consequences: ArrayList<Consequences>,
        val at: Long?
) : Serializable
