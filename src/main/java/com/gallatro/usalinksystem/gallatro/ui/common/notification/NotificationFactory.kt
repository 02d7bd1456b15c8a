/*
 * Maps a push's type string to the handler that posts it. For example, "5" opens a booking, "3"
 * resumes registration, and any other value, null included, falls to the generic handler.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.notification

import android.content.Context
import com.gallatro.usalinksystem.gallatro.service.MSNotification
import com.gallatro.usalinksystem.gallatro.service.MSNotificationFactory
import com.gallatro.usalinksystem.gallatro.service.NotificationData

object NotificationFactory : MSNotificationFactory {
    override fun getNotificationUseCase(
        context: Context,
        notificationData: NotificationData
    ): MSNotification = when (notificationData.type) {
        "5" -> BookingReceivedNotificationUseCase(context)
        "3" -> FinishLaterNotificationUseCase(context)
        else -> UnknownReceivedPushNotificationUseCase(context)
    }
}
