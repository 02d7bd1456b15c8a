/*
 * Pairs the current password with the new one for a change.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PasswordBody(val current: String,
                        val new: String)
