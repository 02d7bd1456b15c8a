/*
 * Supplies the navigation action from LicenseInputExpFragment to the license number input screen,
 * as NavDirections carrying only the action id and an empty argument bundle.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseInputExpFragmentDirections {
  private LicenseInputExpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseInputExpFragmentToLicenseInputNumberFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenseInputExpFragment_to_licenseInputNumberFragment);
  }
}
