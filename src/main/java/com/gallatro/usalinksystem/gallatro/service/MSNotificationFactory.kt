/*
 * Picks the notification handler for a payload, and returns null when none applies.
 */
package com.gallatro.usalinksystem.gallatro.service

import android.content.Context

interface MSNotificationFactory {
    fun getNotificationUseCase(
            context: Context,
            notificationData: NotificationData
    ): MSNotification?
}
