/*
 * Starts a dashboard for either a signed-in or a signed-out user. A self check decides first, and
 * on success the versions response decides whether the terms agreement dialog must come before
 * authorized mode. isAuthorizedState selects both the navigation graph and the bottom menu that
 * initMainDashboard builds. The "TC_AGREE" fragment result sets the flag and rebuilds, and a new
 * intent repeats the self check when the activity is flagged authorized but holds no session.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.VersionsData
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSTcAgreeDialog
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.SignViewGroupSelectListener
import com.gallatro.usalinksystem.gallatro.utils.setupWithNavController

class MainDashboardActivity : DashboardBaseActivity(), SignViewGroupSelectListener {
    /**
     * Read by getBottomNavViewMenu and initMainDashboard, so it must be set before
     * initMainDashboard runs.
     */
    var isAuthorizedState = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dashboard setup is deferred until the self check and, on success, the versions request
        // finish; a non-Success versions response keeps the current authorized flag.
        DataManager.checkSelf(applicationContext) { bStatus: Boolean ->
            if (bStatus) {
                DataManager.getVersions { response ->
                    if (response is Success<*>) {
                        // The dialog appears only when the agreed version is below the parsed
                        // current one: agreed 2 with "3" shows it and leaves the flag false, while
                        // agreed 3 sets it true; null versions data or a null tcAgreed also sets
                        // it true.
                        val versionsData = response.responseValue as VersionsData?
                        if (versionsData != null && DataManager.currentSession
                                ?.user?.tcAgreed != null && DataManager.currentSession
                                ?.user?.tcAgreed?.version!! < Integer.parseInt(
                                versionsData.tc.version
                            )
                        ) {
                            MSTcAgreeDialog.show(supportFragmentManager)
                        } else {
                            isAuthorizedState = true
                        }
                    }
                    // Called after every versions response, failures included, so a successful
                    // self check always builds the dashboard.
                    initMainDashboard()
                }
            } else {
                isAuthorizedState = false
                initMainDashboard()
            }
        }
        // The TC_AGREE result sets the flag and rebuilds the graph and menu that were already
        // built.
        supportFragmentManager.setFragmentResultListener(
            "TC_AGREE", this
        ) { _, _ ->
            isAuthorizedState = true
            // inflateMenu adds to the existing items, so the old menu is cleared first to keep the
            // authorized items from stacking on the previous ones.
            navView?.menu?.clear()
            initMainDashboard()
        }
    }

    override fun getBottomNavViewMenu() = if (isAuthorizedState) R.menu.bottom_nav_menu_authorized else R.menu.bottom_nav_menu_unauthroized

    fun initMainDashboard() {
        if (isAuthorizedState) {
            setMainGraph()
            checkDeviceToken()
        } else {
            navController?.setGraph(R.navigation.nav_unauth_state)
            // A "navView" extra above 0 preselects that item; a missing extra reads as 0 and
            // selects nothing.
            val navIntId = intent.getIntExtra("navView", 0)
            if (navIntId > 0) {
                navView?.setSelectedItemId(navIntId)
            }
        }
        navView?.let { setupWithNavController(it, navController) }
        navView?.inflateMenu(
            getBottomNavViewMenu()
        )
        val badgeDrawable = navView?.getOrCreateBadge(R.id.appointment_auth)
        badgeDrawable?.setNumber(9999)
    }


    private fun setMainGraph() {
        navController?.setGraph(R.navigation.nav_auth_main)
    }

    private fun checkDeviceToken() {
        // Uploads the Firebase installation ID rather than a messaging token; a failed fetch is
        // ignored.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            DataManager.uploadDeviceToken(task.result)
        }
    }

    /**
     * A sign view click switches the bottom navigation to the login item.
     */
    override fun onSignViewClick() {
        navView?.setSelectedItemId(R.id.login)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs only when flagged authorized and no session is held; a failed check logs out and a
        // passing one does nothing further.
        if (isAuthorizedState && DataManager.currentSession == null) {
            DataManager.checkSelf(applicationContext) { bStatus: Boolean ->
                if (!bStatus) {
                    DataManager.logout(this@MainDashboardActivity)
                }
            }
        }
    }
}
