/*
 * Decides where the app goes on launch or on a new intent. It resolves whether the user is
 * authorized, may start onboarding, then forwards the incoming intent to a dashboard and finishes.
 * getAuthorizedState either asks DataManager.checkSelf when there is no current session, or goes
 * straight on. Both paths end in onFinishGettingAuthState, which runs on a new thread.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.utils.log
import kotlin.concurrent.thread

class RoutingActivity : BaseActivity() {

    /**
     * Defaults to true, so an existing session skips checkSelf and routes to the authorized
     * dashboard. Only checkSelf's result can set it to false.
     */
    private var isAuthorized = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "OnCreate".log("routing")
        getAuthorizedState(this.intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        "onNewIntent".log("routing")
        getAuthorizedState(intent)
    }

    private fun getAuthorizedState(intent: Intent?) {
        if (DataManager.currentSession == null) {
            DataManager.checkSelf(applicationContext) {
                isAuthorized = it
                onFinishGettingAuthState(intent)
            }
        } else {
            onFinishGettingAuthState(intent)
        }
    }

    // The network probe blocks, so routing runs off the main thread, as in SplashActivity.
    private fun onFinishGettingAuthState(intent: Intent?) = thread {
        // Onboarding is shown on the first launch and whenever there is no network.
        if (DataManager.isNetworkAvailable()) {
            val prefs = getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE)

            // A missing key counts as a first launch. The flag is then saved as false, so later
            // launches with network skip this branch.
            if (prefs.getBoolean("isFirstLaunch", true)) {
                // Onboarding.
                DataManager.startAuthStateActivity(OnBoardingActivity::class.java, this@RoutingActivity)
                prefs.edit().putBoolean("isFirstLaunch", false).apply()
            }
        } else {
            DataManager.startAuthStateActivity(OnBoardingActivity::class.java, this@RoutingActivity)
        }

        val clazz = when {
            isAuthorized -> AuthorizedDashboardActivity::class.java
            else -> UnauthorizedDashboardActivity::class.java
        }

        // The incoming intent is retargeted rather than replaced by a new one, so its extras and
        // data reach the dashboard. isAuthorized picks the target class.
        intent?.setClass(applicationContext, clazz)

        startActivity(intent)
        finish()
    }
}
