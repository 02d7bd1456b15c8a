/*
 * Builds the argument-free navigation action from the regular travel-distance input to the
 * state-to-service details screen; the returned NavDirections holds only the action resource ID.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class TravelDistanceRegularInputFragmentDirections {
  private TravelDistanceRegularInputFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTravelDistanceRegularInputFragmentToStateToServiceDetailsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_travelDistanceRegularInputFragment_to_stateToServiceDetailsFragment);
  }
}
