/*
 * Supplies the navigation action from the vibes selection screen to the upload portfolio list
 * screen, as NavDirections built from that action id with no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class VibesSelectionFragmentDirections {
  private VibesSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVibesSelectionFragmentToUploadPortfolioListFragment2() {
    return new ActionOnlyNavDirections(R.id.action_vibesSelectionFragment_to_uploadPortfolioListFragment2);
  }
}
