package com.gallatro.usalinksystem.gallatro.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import com.gallatro.usalinksystem.gallatro.utils.cartNotificationChannelId
import com.gallatro.usalinksystem.gallatro.utils.cartNotificationId
import java.util.concurrent.TimeUnit

/**
 * Reminds the user of a cart left with services in it: scheduled when the app goes to the
 * background, cancelled when it comes back. Tapping the reminder opens the cart.
 */
class CartCheckerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        if (LocalCartManager.getLocalCart().totalServices > 0) {
            showReminder(applicationContext)
        }
        return Result.success()
    }

    private fun showReminder(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://cart_fragment"), context, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(cartNotificationChannelId, cartNotificationChannelId, NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(context, cartNotificationChannelId)
            .setSmallIcon(R.drawable.mobile_styles_icon)
            .setContentTitle(context.getString(R.string.cart_reminder_title))
            .setContentText(context.getString(R.string.cart_reminder_message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(cartNotificationId, notification)
    }

    companion object {
        private const val WORK_NAME = "CartCheckerWorker"
        private const val REMINDER_DELAY_HOURS = 1L

        fun startObserving(context: Context) {
            val request = OneTimeWorkRequestBuilder<CartCheckerWorker>()
                .setInitialDelay(REMINDER_DELAY_HOURS, TimeUnit.HOURS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun stopObserving(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
