/*
 * Holds optional reason and feedback strings, both null unless given.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class DeleteAccountBody(
    val reason: String? = null, val feedback: String? = null
)
