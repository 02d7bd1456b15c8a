/*
 * Static factories for the navigation actions that leave the earning details screen. The two local
 * actions wrap a resource action id and carry no arguments. The two shared actions are forwarded
 * to ProfileStatsDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileStatsDirections;
import com.gallatro.usalinksystem.gallatro.R;

public class EarningDetailsFragmentDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private EarningDetailsFragmentDirections() {
  }

  public static NavDirections actionEarningDetailsFragmentToEarningsPeriodDetailsFragment() {
    // An ActionOnlyNavDirections carries only the action id, so the destination receives an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_earningDetailsFragment_to_earningsPeriodDetailsFragment);
  }

  public static NavDirections actionEarningDetailsFragmentToYearEarningDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_earningDetailsFragment_to_yearEarningDetailFragment);
  }

  /**
   * This forwards to the shared ProfileStatsDirections factory, so the global action is defined in
   * one place rather than here.
   */
  public static ProfileStatsDirections.ActionGlobalRatingsAllFragment actionGlobalRatingsAllFragment() {
    return ProfileStatsDirections.actionGlobalRatingsAllFragment();
  }

  public static NavDirections actionToService() {
    return ProfileStatsDirections.actionToService();
  }
}
