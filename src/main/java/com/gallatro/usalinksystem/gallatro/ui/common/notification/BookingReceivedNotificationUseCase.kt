/*
 * Deep-links a tapped booking notification to the appointment item screen of the nav_auth_main
 * graph, launched through SplashActivity, and passes the notification id as the "appt_id"
 * argument.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.notification

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.service.MSNotification
import com.gallatro.usalinksystem.gallatro.service.NotificationData
import com.gallatro.usalinksystem.gallatro.service.NotificationMessage
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity

class BookingReceivedNotificationUseCase(
    private val context: Context
) : MSNotification(context) {

    override fun pushNotification(notificationMessage: NotificationMessage, notificationData: NotificationData) {
        // The pending intent is built first because createNotification attaches it as the
        // notification's tap action, so the id must be set before the call.
        val pending = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.nav_auth_main)
            .setDestination(R.id.AppointmentItemFragment, bundleOf(Pair("appt_id", notificationData.id)))
            .setComponentName(SplashActivity::class.java)
            .createPendingIntent()
        createNotification(notificationMessage, pending)
    }
}
