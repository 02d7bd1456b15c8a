/*
 * Supplies the single navigation action that leaves the add-bio screen for vibes selection, as
 * NavDirections holding only an action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class AddBioFragmentDirections {
  private AddBioFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddBioFragmentToVibesSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_addBioFragment_to_vibesSelectionFragment);
  }
}
