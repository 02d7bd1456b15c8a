/*
 * Opens the edit master screen from pro availability. Together with the edit master screen's
 * action back to availability, this lets navigation move between the two screens repeatedly.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ProAvailabilityFragmentDirections {
  private ProAvailabilityFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProAvailabilityFragmentToEditMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_ProAvailabilityFragment_to_EditMasterFragment);
  }
}
