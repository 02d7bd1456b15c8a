/*
 * Provides the single argument-free action that leads from the given ratings list to a rating's
 * detail screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class GivenRatingsFragmentDirections {
  private GivenRatingsFragmentDirections() {
  }

  public static NavDirections actionGivenRatingsFragmentToUserRatingDetailFragment() {
    // The returned directions carry only the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_givenRatingsFragment_to_userRatingDetailFragment);
  }
}
