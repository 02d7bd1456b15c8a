/*
 * Supplies the navigation action from the license name input screen to the license image upload
 * screen; the returned NavDirections carries only that action id, with no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseInputNameFragmentDirections {
  private LicenseInputNameFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseInputNameFragmentToUploadLicenseImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenseInputNameFragment_to_uploadLicenseImageFragment);
  }
}
