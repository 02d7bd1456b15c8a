/*
 * Static factories for navigation from the all-ratings screen. One local argument-free action
 * leads back to the overall stats screen, and the shared ratings and service actions are forwarded
 * to ProfileStatsDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileStatsDirections;
import com.gallatro.usalinksystem.gallatro.R;

public class RatingsAllFragmentDirections {
  private RatingsAllFragmentDirections() {
  }

  public static NavDirections actionRatingsAllFragmentToAllStatsFragment() {
    // No destId or other argument travels with this action.
    return new ActionOnlyNavDirections(R.id.action_ratingsAllFragment_to_allStatsFragment);
  }

  public static ProfileStatsDirections.ActionGlobalRatingsAllFragment actionGlobalRatingsAllFragment() {
    return ProfileStatsDirections.actionGlobalRatingsAllFragment();
  }

  public static NavDirections actionToService() {
    return ProfileStatsDirections.actionToService();
  }
}
