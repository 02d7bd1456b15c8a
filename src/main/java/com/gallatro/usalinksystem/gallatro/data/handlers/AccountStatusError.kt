/*
 * Passes the account status code to Success<Int> as its Int argument.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

class AccountStatusError(accountStatus: Int) : Success<Int>(accountStatus)
