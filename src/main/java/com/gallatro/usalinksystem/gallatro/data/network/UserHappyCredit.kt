/*
 * Plain data holder whose six fields are all nullable and default to null when omitted.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class UserHappyCredit(
    val userId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val amount: Int? = null,
    val createdAt: Long? = null,
    val issuedBy: Int? = null
)
