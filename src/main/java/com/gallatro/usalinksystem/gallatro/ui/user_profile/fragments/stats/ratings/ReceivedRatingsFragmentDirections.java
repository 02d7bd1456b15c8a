/*
 * Provides the single argument-free action that leads from the received ratings list to a rating's
 * detail screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ReceivedRatingsFragmentDirections {
  private ReceivedRatingsFragmentDirections() {
  }

  public static NavDirections actionReceivedRatingsFragmentToUserRatingDetailFragment() {
    // Only the action id is carried; the detail screen receives an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_receivedRatingsFragment_to_userRatingDetailFragment);
  }
}
