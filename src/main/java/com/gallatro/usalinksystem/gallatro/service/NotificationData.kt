/*
 * Fields parsed from the push's JSON "data" entry; missing keys stay null.
 */
package com.gallatro.usalinksystem.gallatro.service

data class NotificationData(
    val type: String? = null,
    val id: String? = null
)
