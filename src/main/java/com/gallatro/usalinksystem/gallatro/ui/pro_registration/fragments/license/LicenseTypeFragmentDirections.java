/*
 * Supplies the navigation action from the license type screen to the state selection screen, as
 * NavDirections holding just the action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseTypeFragmentDirections {
  private LicenseTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseTypeFragmentToStateSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenseTypeFragment_to_stateSelectionFragment);
  }
}
