/*
 * Wraps one nullable string, bAcc, as a single-field data class.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class BankAccountTokenBody(
    val bAcc: String?
)
