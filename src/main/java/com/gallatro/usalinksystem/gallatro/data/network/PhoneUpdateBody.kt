/*
 * Phone is required, while password and pin default to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PhoneUpdateBody(val phone: String, val password: String? = null, val pin: String? = null)
