/*
 * Hosts the signed-in dashboard. On creation it clears the local cart, restores a missing session,
 * sets the authorized navigation graph, uploads the messaging token and may show the referral
 * dialog. Two receivers are registered in onCreate and unregistered in onDestroy. A local one for
 * "ApptLiveIndicator" broadcasts stores the received bookings and shows or hides the live
 * appointment bar, and a system one forwards clock ticks and time changes to the filter model.
 * Each resume handles the intent's deep link, stops the cart checker worker and reloads services,
 * and each stop starts that worker when the cart holds services and notifications are enabled.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionPriority
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionType
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionsManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.service.ApptLiveIndicator
import com.gallatro.usalinksystem.gallatro.service.CartCheckerWorker
import com.gallatro.usalinksystem.gallatro.ui.common.ActivityDeeplinkHandler
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.HearAboutUsDialog
import com.gallatro.usalinksystem.gallatro.utils.DateTimeHelper
import com.gallatro.usalinksystem.gallatro.utils.getNotificationManager

class AuthorizedDashboardActivity : DashboardBaseActivity() {

    private var mApptLiveIndicatorReceiver: BroadcastReceiver? = null
    private var timeTickReceiver: BroadcastReceiver? = null
    private var dateTimeHelper: DateTimeHelper? = null
    /**
     * True only on the services, appointments and pro-profile destinations; with no controller or
     * no current destination every comparison fails and it returns false.
     */
    private fun getCanShowLiveIndicator(): Boolean {
        return navController?.currentDestination?.id == R.id.direction_services || navController?.currentDestination?.id == R.id.appointmentsFragment || navController?.currentDestination?.id == R.id.proProfileFragment
    }

    override fun getBottomNavViewMenu() = R.menu.bottom_nav_menu_authorized

    override fun onResume() {
        super.onResume()
        ActivityDeeplinkHandler.handleDeepLinks(
            intent, this
        )
        intent.data = null // the link is followed once, not again on each return to the dashboard
        // The worker runs only while the dashboard is not visible, and onStop starts it again.
        CartCheckerWorker.stopObserving(applicationContext)
        // Loads services for the state of the user's current location; a null location or state is
        // passed on as null, and the completion callback does nothing.
        DataManager.loadServices(
            ProFilterModel.getInstance().userCurrentLocation?.state
        ) {}
    }

    override fun onStop() {
        super.onStop()
        val localCart = LocalCartManager.getLocalCart()
        // A cart with zero services starts no worker, and neither do disabled notifications.
        if (localCart.totalServices > 0) {
            val notificationManager = this.getNotificationManager()
            if (notificationManager.areNotificationsEnabled()) {
                CartCheckerWorker.startObserving(applicationContext)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empties the local cart each time this activity is created, before the session or graph
        // is touched.
        validateAddressAndCart()
        dateTimeHelper = DateTimeHelper()
        // The repository restore runs only when no session is held in memory.
        if (DataManager.currentSession == null) {
            DataManager.userRepository.restoreSession()
        }
        navController?.setGraph(R.navigation.nav_auth_main)
        checkDeviceToken()
        checkFirstLogin()
        mApptLiveIndicatorReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val extras = intent?.extras
                // Becomes null when the intent or its extras are missing, or when "bookings" is
                // not an Array<Booking>, since as? yields null instead of throwing.
                bookings =
                    if (intent != null && extras != null) extras.getSerializable(
                        "bookings"
                    ) as? Array<Booking> else null
                // Applies the same destination rule as the destination listener below, so a
                // broadcast cannot show the bar on another screen.
                if (getCanShowLiveIndicator()) showLiveAppointment() else hideLiveAppointment()
            }
        }
        timeTickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                ProFilterModel.getInstance().onTimeTick(dateTimeHelper)
            }
        }
        val liveBookingFilter = IntentFilter("ApptLiveIndicator")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mApptLiveIndicatorReceiver!!, liveBookingFilter
        )
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime like this one, not
        // to ones declared in the manifest.
        registerReceiver(timeTickReceiver, filter)
        ApptLiveIndicator.startObserving(applicationContext)
        navController?.addOnDestinationChangedListener { _, _, _ ->
            if (getCanShowLiveIndicator()) showLiveAppointment() else hideLiveAppointment()
        }
        // Runs one tick at once so the filter model is current without waiting for the next minute
        // tick.
        ProFilterModel.getInstance().onTimeTick(dateTimeHelper)
        // Professionals open on appointments; other users, and a null current user, open on
        // services.
        if (DataManager.currentUser?.professional == true) {
            navView?.setSelectedItemId(R.id.appointment_auth)
        } else {
            navView?.setSelectedItemId(R.id.service)
        }
    }

    /**
     * Each receiver is removed through the same manager that registered it, before super.onDestroy
     * runs.
     */
    override fun onDestroy() {
        if (mApptLiveIndicatorReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mApptLiveIndicatorReceiver!!
            )
        }
        if (timeTickReceiver != null) {
            unregisterReceiver(
                timeTickReceiver
            )
        }
        super.onDestroy()
    }

    private fun validateAddressAndCart() {
        LocalCartManager.getLocalCart().resetCart()
    }

    private fun checkDeviceToken() {
        // A failed token fetch is dropped without retry; only a successful result is uploaded.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            DataManager.uploadDeviceToken(task.result)
        }
    }

    private fun checkFirstLogin() {
        // The dialog shows only when clientRefPending is true; false or a null user shows nothing.
        if (DataManager.currentUser?.clientRefPending == true) {
            HearAboutUsDialog.show(supportFragmentManager)
        }
    }

    private fun checkNotificationsPermission() {
        PermissionsManager.performPermissionRequest(
            this, PermissionType.Notifications(PermissionPriority.High), false, false
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without a session a self check runs first: a failure logs out, a success handles the
        // link; with a session the link is handled at once.
        if (DataManager.currentSession == null) {
            DataManager.checkSelf(applicationContext) { bStatus: Boolean ->
                if (!bStatus) {
                    DataManager.logout(this@AuthorizedDashboardActivity)
                } else {
                    ActivityDeeplinkHandler.handleDeepLinks(
                        intent, this@AuthorizedDashboardActivity
                    )
                }
            }
        } else {
            ActivityDeeplinkHandler.handleDeepLinks(
                intent, this
            )
        }
    }
}
