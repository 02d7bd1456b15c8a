/*
 * Supplies two navigation actions leaving the license image upload screen, one to the license type
 * screen and one to LicenseInputExpFragment. Neither carries arguments; the caller picks which one
 * to pass to navigate, and each call returns a new NavDirections object.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadLicenseImageFragmentDirections {
  private UploadLicenseImageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUploadLicenseImageFragmentToLicenseTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadLicenseImageFragment_to_licenseTypeFragment);
  }

  @NonNull
  public static NavDirections actionUploadLicenseImageFragmentToLicenseInputExpFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadLicenseImageFragment_to_licenseInputExpFragment);
  }
}
