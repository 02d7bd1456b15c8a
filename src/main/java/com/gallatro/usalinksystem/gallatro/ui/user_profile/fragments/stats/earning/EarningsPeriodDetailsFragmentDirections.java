/*
 * Exposes, for the earnings period details screen, only the two shared actions, each forwarded
 * unchanged to ProfileStatsDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning;

import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileStatsDirections;

public class EarningsPeriodDetailsFragmentDirections {
  private EarningsPeriodDetailsFragmentDirections() {
  }

  /**
   * The returned type is the shared action class, so callers can set its arguments before
   * navigating.
   */
  public static ProfileStatsDirections.ActionGlobalRatingsAllFragment actionGlobalRatingsAllFragment() {
    return ProfileStatsDirections.actionGlobalRatingsAllFragment();
  }

  public static NavDirections actionToService() {
    return ProfileStatsDirections.actionToService();
  }
}
