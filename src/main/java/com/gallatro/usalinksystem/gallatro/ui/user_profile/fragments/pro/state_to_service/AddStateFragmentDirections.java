/*
 * Builds the one argument-free navigation action that leaves the add-state screen for license
 * selection, identified only by its action resource ID.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class AddStateFragmentDirections {
  private AddStateFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddStateFragmentToSelectLicenseFragment() {
    return new ActionOnlyNavDirections(R.id.action_addStateFragment_to_selectLicenseFragment);
  }
}
