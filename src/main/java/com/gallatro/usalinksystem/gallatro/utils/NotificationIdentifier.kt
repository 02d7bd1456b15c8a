/*
 * Fixed identifiers for a notification channel and a notification.
 */
package com.gallatro.usalinksystem.gallatro.utils

const val cartNotificationChannelId = "CartObserver"
const val cartNotificationId = 2
