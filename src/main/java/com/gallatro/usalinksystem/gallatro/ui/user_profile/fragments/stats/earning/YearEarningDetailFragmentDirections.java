/*
 * Static factories for navigation away from the yearly earning screen. One local action leads to
 * the period details screen, and the shared ratings and service actions are forwarded to
 * ProfileStatsDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileStatsDirections;
import com.gallatro.usalinksystem.gallatro.R;

public class YearEarningDetailFragmentDirections {
  private YearEarningDetailFragmentDirections() {
  }

  public static NavDirections actionYearEarningDetailFragmentToEarningsPeriodDetailsFragment() {
    // The action id must match an action declared for this destination in the navigation graph, or
    // navigating with it fails.
    return new ActionOnlyNavDirections(R.id.action_yearEarningDetailFragment_to_earningsPeriodDetailsFragment);
  }

  public static ProfileStatsDirections.ActionGlobalRatingsAllFragment actionGlobalRatingsAllFragment() {
    return ProfileStatsDirections.actionGlobalRatingsAllFragment();
  }

  public static NavDirections actionToService() {
    return ProfileStatsDirections.actionToService();
  }
}
