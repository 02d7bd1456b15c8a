/*
 * Base for notification handlers: subclasses implement pushNotification and call
 * createNotification to show a message. createNotification builds a maximum-priority,
 * auto-cancelling notification with the default sound on the channel id from resources. It
 * attaches a click intent only when one is passed, registers the channel, and posts the
 * notification.
 */
package com.gallatro.usalinksystem.gallatro.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.gallatro.usalinksystem.gallatro.R

abstract class MSNotification(private val context: Context) {

    abstract fun pushNotification(
        notificationMessage: NotificationMessage,
        notificationData: NotificationData
    )

    fun createNotification(notificationMessage: NotificationMessage, pendingIntent: PendingIntent? = null) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
                NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.mobile_styles_icon)
                        .setContentTitle(notificationMessage.title)
                        .setContentText(notificationMessage.body)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)

        notificationBuilder.takeIf {
            pendingIntent != null
        }?.setContentIntent(pendingIntent)

        val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel needs API 26 or later, and the channel must be registered before
        // notify on those versions.
        val channel = NotificationChannel(
                channelId,
                "Mobile Style Communication",
                NotificationManager.IMPORTANCE_DEFAULT
        )
        mNotificationManager.createNotificationChannel(channel)

        // Every post uses id 0, so a new notification replaces the one still shown.
        mNotificationManager.notify(0, notificationBuilder.build())
    }

}
