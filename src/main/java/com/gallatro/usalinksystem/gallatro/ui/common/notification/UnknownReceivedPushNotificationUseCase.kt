/*
 * Posts a push of unrecognised type without a deep link, using the message text alone.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.notification

import android.content.Context
import com.gallatro.usalinksystem.gallatro.service.MSNotification
import com.gallatro.usalinksystem.gallatro.service.NotificationData
import com.gallatro.usalinksystem.gallatro.service.NotificationMessage

class UnknownReceivedPushNotificationUseCase(
    private val context: Context
) : MSNotification(context) {

    override fun pushNotification(notificationMessage: NotificationMessage, notificationData: NotificationData) {
        // The single-argument createNotification is called, so no pending intent is attached here.
        createNotification(notificationMessage)
    }
}
