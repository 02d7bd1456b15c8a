/*
 * Pairs a phone string with a pin string; both are required and non-null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ResetPasswordBody(
    val phone: String,
    val pin: String
)
