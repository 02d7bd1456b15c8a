/*
 * Pairs non-null phone and password strings in one immutable value.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class LoginBody(val phone: String, val password: String)
