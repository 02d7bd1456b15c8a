package com.gallatro.usalinksystem.gallatro.service

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * While observing, asks the server for the user's live appointments at a fixed interval and
 * broadcasts them locally as "ApptLiveIndicator" with the "bookings" extra (an Array<Booking>),
 * for the dashboard's live appointment banner.
 */
object ApptLiveIndicator {
    const val ACTION = "ApptLiveIndicator"
    private const val POLL_INTERVAL_MS = 60_000L

    private var job: Job? = null

    fun startObserving(context: Context) {
        if (job?.isActive == true) return
        val appContext = context.applicationContext
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                if (DataManager.isLogged) {
                    val bookings = try {
                        // A background poll: the loading overlay stays hidden for it.
                        NetworkInterceptor.showLoadingAnimation = false
                        DataManager.getLiveAppt()
                    } catch (e: Exception) {
                        null
                    }
                    if (bookings != null) {
                        LocalBroadcastManager.getInstance(appContext)
                            .sendBroadcast(Intent(ACTION).putExtra("bookings", bookings.toTypedArray()))
                    }
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    fun stopObserving(context: Context) {
        job?.cancel()
        job = null
    }
}
