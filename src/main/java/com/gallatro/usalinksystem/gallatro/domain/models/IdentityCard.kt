/*
 * Holds an identity document's holder, address, Long dates and front and back image strings; only
 * expired is mutable, starting null.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class IdentityCard(
    val address: Address,
    val idType: String,
    val state: String,
    val idNumber: String,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val dob: Long,
    val iss: Long,
    val exp: Long,
    val dlFront: String,
    val dlBack: String,
    var expired: Boolean? = null,
)
