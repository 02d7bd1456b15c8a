/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message is logged,
 * and its "data" payload entry is parsed from JSON into NotificationData. NotificationFactory then
 * picks a handler for that data, and the handler posts the message's notification title and body.
 * A refreshed token is only logged.
 */
package com.gallatro.usalinksystem.gallatro.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.ui.common.notification.NotificationFactory

class MSFirebaseMessaging : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        handleNow(remoteMessage)

        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun handleNow(remoteMessage: RemoteMessage) {
        // A message without a "data" key shows nothing, and neither does one for which the factory
        // returns no handler.
        remoteMessage.data["data"]?.let {
            val notificationData = Gson().fromJson(it, NotificationData::class.java)
            val notificationUseCase = NotificationFactory
                .getNotificationUseCase(applicationContext, notificationData)
            notificationUseCase?.pushNotification(remoteMessage.toNotificationMessage(), notificationData)
        }
    }

    private fun RemoteMessage.toNotificationMessage() = NotificationMessage(
        notification?.title,
        notification?.body
    )

    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

}
