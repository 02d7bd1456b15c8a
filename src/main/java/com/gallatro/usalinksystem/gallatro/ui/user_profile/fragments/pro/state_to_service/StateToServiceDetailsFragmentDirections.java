/*
 * Builds the navigation action from the state-to-service details screen to the add-state screen as
 * an ActionOnlyNavDirections, so the target receives an empty arguments Bundle.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class StateToServiceDetailsFragmentDirections {
  private StateToServiceDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionStateToServiceDetailsFragmentToAddStateFragment() {
    return new ActionOnlyNavDirections(R.id.action_stateToServiceDetailsFragment_to_addStateFragment);
  }
}
