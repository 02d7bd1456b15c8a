/*
 * Hosts the availability navigation graph and picks its start screen from the current session's
 * schedule. An empty flattened schedule opens the first-time screen and records that in local
 * preferences. Any other case opens the availability screen. Back presses pop the graph's stack
 * and close the activity once nothing is left to pop.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.activities

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAvailabilityBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity

class AvailabilityActivity : BaseActivity() {
    private var binding : ActivityAvailabilityBinding? = null
    private var navHostFragment : NavHostFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAvailabilityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_availability) as NavHostFragment

        val navInflater : NavInflater? = navHostFragment?.navController?.navInflater
        val graph : NavGraph? = navInflater?.inflate(R.navigation.nav_availability)

        /**
         * Load the first time view based on whether the user has an empty schedule or not.
         */
        val startingDestination = if (DataManager.currentSession?.user?.schedule?.flatten()?.size == 0) {
            // Reached only when a session and schedule exist and the flattened schedule has zero
            // entries. A null session or schedule makes the size comparison false and falls
            // through to the availability screen.
            LocalPropertiesClient.addUsedScheduleFirstTime(LocalPropertiesClient.getSharedPref(application), true)
            R.id.FirstTimeSchedule // Load the pro first time view.
        }
        else
            R.id.ProAvailabilityFragment // Load the pro availability view.

        // The start destination is set on the inflated graph before the graph is assigned to the
        // controller, which then shows that destination.
        graph?.setStartDestination(startingDestination)
        if (graph != null) navHostFragment?.navController?.graph = graph
    }

    override fun onBackPressed() {
        // popBackStack returns false when nothing can be popped, so the activity finishes instead.
        if (navHostFragment?.navController?.popBackStack() == false)
            finish()
    }
}
