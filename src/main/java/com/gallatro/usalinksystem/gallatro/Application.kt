/*
 * Sets up process-wide state when the app process starts and logs process lifecycle events.
 * onCreate publishes the instance and the app name through the companion object, clears the local
 * cart, loads permission request data, configures Stripe and restores both finish-later flags on
 * DataManager. The same object is registered as a process lifecycle observer, so onStateChanged
 * hears app-wide foreground and background changes rather than those of one activity. Companion
 * fields are lateinit, so reading them before onCreate has run throws.
 */
package com.gallatro.usalinksystem.gallatro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.data.network.StripeServerOverride
import com.gallatro.usalinksystem.gallatro.utils.log
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.networking.ConnectionFactory

class Application : android.app.Application(), LifecycleEventObserver {
    companion object {
        lateinit var instance: android.app.Application
            private set
        lateinit var APP_NAME: String

        /**
         * The JVM name application keeps this function from clashing with the getter the compiler
         * generates for instance, which would also be named getInstance.
         */
        @JvmName("application")
        fun getInstance(): android.app.Application = instance
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        instance = this
        APP_NAME = applicationContext.getString(R.string.app_name)
        // Runs on every process start, so the cart kept by LocalCartManager does not carry over
        // from an earlier process.
        LocalCartManager.localCart.resetCart()
        DataManager.loadPermissionRequestData(applicationContext)

        // Must run before any Stripe call, since Stripe reads its publishable key from this
        // configuration.
        PaymentConfiguration.init(
            applicationContext,
            "YOUR_STRIPE_PUBLISHABLE_KEY"
        )
        ConnectionFactory.Default.connectionOpener = StripeServerOverride // follows the gallatro.server setting
        // The finish-later flag is read from shared preferences once per process start and kept in
        // memory on DataManager (for both sign-up flows, so the continue links work from a cold start).
        DataManager.finishProRegLater =
            LocalPropertiesClient.getFinishLater(LocalPropertiesClient.getSharedPref(this))
        DataManager.finishRegLater = DataManager.finishProRegLater
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START and ON_RESUME have no branch of their own and are logged through else with the
        // event name.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                "application created".log("MS_Application")
            }
            Lifecycle.Event.ON_DESTROY -> {
                "application destroyed".log("MS_Application")
            }
            Lifecycle.Event.ON_PAUSE -> {
                "application pause".log("MS_Application")
            }
            Lifecycle.Event.ON_STOP -> {
                "application stop".log("MS_Application")
            }
            else -> {
                "Application lifecycle ${event.name}".log("MS_Application")
            }
        }
    }
}
