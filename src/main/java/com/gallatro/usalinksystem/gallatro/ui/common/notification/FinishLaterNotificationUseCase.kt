/*
 * Deep-links a tapped notification back to the first screen of the pro_registration graph inside
 * RegistrationProActivity. The notification data is not read, so every notification handled here
 * opens the same screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.notification

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.service.MSNotification
import com.gallatro.usalinksystem.gallatro.service.NotificationData
import com.gallatro.usalinksystem.gallatro.service.NotificationMessage
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity

class FinishLaterNotificationUseCase(
    private val context: Context
) : MSNotification(context) {

    override fun pushNotification(notificationMessage: NotificationMessage, notificationData: NotificationData) {
        val pending = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.pro_registration)
            .setComponentName(RegistrationProActivity::class.java)
            .setDestination(R.id.proRegFirstFragment)
            .createPendingIntent()
        // The inherited builder posts the message with this pending intent as its tap target.
        createNotification(notificationMessage, pending)
    }
}
