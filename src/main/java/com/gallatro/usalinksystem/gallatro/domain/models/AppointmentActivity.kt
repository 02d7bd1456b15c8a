/*
 * Pairs a nullable date with a nullable action; both mutable, the pair Serializable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class AppointmentActivity(
    var date: Long?,
    var action: String?
) : Serializable
