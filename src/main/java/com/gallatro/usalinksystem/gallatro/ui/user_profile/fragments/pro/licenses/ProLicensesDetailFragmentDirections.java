/*
 * Leads from the pro license detail screen to the update license activity through one action id,
 * wrapped in an ActionOnlyNavDirections with no arguments. The activity therefore receives no data
 * from this direction.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ProLicensesDetailFragmentDirections {
  private ProLicensesDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProLicensesDetailFragmentToUpdateLicenseActivity() {
    return new ActionOnlyNavDirections(R.id.action_proLicensesDetailFragment_to_updateLicenseActivity);
  }
}
