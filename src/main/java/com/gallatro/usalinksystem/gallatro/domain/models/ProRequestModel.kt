/*
 * Holds a pro request's status code, an optional message and an optional reapply date as a Long.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ProRequestModel(
    val status: Int,
    val message: String?,
    val reapplyDate: Long?
)
