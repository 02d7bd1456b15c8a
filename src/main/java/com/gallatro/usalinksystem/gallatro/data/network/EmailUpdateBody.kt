package com.gallatro.usalinksystem.gallatro.data.network

/**
 * The new email is sent with the current password, which confirms the change.
 */
data class EmailUpdateBody(val email: String, val password: String)
