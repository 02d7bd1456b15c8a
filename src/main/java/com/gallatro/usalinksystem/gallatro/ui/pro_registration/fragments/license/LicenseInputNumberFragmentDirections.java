/*
 * Supplies the navigation action from the license number input screen to the license name input
 * screen, returned as NavDirections that carry only the action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseInputNumberFragmentDirections {
  private LicenseInputNumberFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseInputNumberFragmentToLicenseInputNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenseInputNumberFragment_to_licenseInputNameFragment);
  }
}
