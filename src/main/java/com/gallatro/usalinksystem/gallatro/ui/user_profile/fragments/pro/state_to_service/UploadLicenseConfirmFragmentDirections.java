/*
 * Builds the navigation action from the license-upload confirmation to the license name input; the
 * returned object holds just the action resource ID and an empty argument Bundle.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadLicenseConfirmFragmentDirections {
  private UploadLicenseConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUploadLicenseConfirmFragmentToLicenseInputNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadLicenseConfirmFragment_to_licenseInputNameFragment);
  }
}
