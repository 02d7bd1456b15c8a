/*
 * Shows the dashboard for the unauthorized state: it loads the nav_unauth_state graph into the
 * base activity's navController, may preselect a bottom navigation item from the launch intent,
 * and passes the launch intent and each later intent to handleDeepLinks. A sign view click
 * switches the bottom navigation to the login item.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard

import android.content.Intent
import android.os.Bundle

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.ActivityDeeplinkHandler.handleDeepLinks
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardBaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.SignViewGroupSelectListener

class UnauthorizedDashboardActivity : DashboardBaseActivity(), SignViewGroupSelectListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController?.setGraph(R.navigation.nav_unauth_state)
        // The "navView" extra defaults to 0, so the selection changes only for a positive item id;
        // otherwise the default item stays selected.
        intent.getIntExtra("navView", 0).run {
            if (this > 0) {
                navView?.selectedItemId = this
            }
        }
        handleDeepLinks(intent, this)
    }


    override fun getBottomNavViewMenu(): Int {
        return R.menu.bottom_nav_menu_unauthroized
    }


    override fun onSignViewClick() {
        navView?.selectedItemId = R.id.login
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Deep links that arrive while this activity already exists are handled here, using the
        // newly delivered intent.
        handleDeepLinks(intent, this)
    }


}
