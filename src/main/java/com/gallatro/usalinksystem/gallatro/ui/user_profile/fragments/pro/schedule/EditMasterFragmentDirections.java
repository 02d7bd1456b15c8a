/*
 * Moves from the edit master screen to the pro availability screen. The availability screen has a
 * matching action back here, so the two ids let navigation go back and forth.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class EditMasterFragmentDirections {
  private EditMasterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditMasterFragmentToProAvailabilityFragment() {
    return new ActionOnlyNavDirections(R.id.action_EditMasterFragment_to_ProAvailabilityFragment);
  }
}
