/*
 * Holds a bank account's name and its last4 string, both immutable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class BankAccountModel(
        val last4: String,
        val name: String) {

}
