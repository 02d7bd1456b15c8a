/*
 * Gives each stats screen a StatsViewModel shared by every fragment in one navigation graph, keeps
 * the host as a DashboardActivityDelegate when it implements that type, and hides its bottom bar
 * on every resume.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats

import android.content.Context
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.model.StatsViewModel

/**
 * Base fragment for stats fragments (shares a StatsViewModel scoped to the navigation graph)
 * */
abstract class StatsBaseFragment(graph : Int = R.id.profile_stats) : BaseFragment() {
    /**
     * Scoped to the graph's back stack entry, so the data outlives each single stats screen.
     */
    val statsViewModel: StatsViewModel by navGraphViewModels(graph)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivityDelegate)
            dashboardActivityDelegate = context
    }

    override fun onResume() {
        super.onResume()
        dashboardActivityDelegate?.hideBottomBar()
    }
}
