/*
 * Title and body of a push, and either one may be null.
 */
package com.gallatro.usalinksystem.gallatro.service

data class NotificationMessage(
    val title: String? = null,
    val body: String? = null
)
