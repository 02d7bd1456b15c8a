/*
 * Builds the navigation action from the license-image upload to its confirmation screen, carrying
 * no arguments; a new object is returned on each call.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadLicenseImageFragmentDirections {
  private UploadLicenseImageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUploadLicenseImageFragmentToUploadLicenseConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadLicenseImageFragment_to_uploadLicenseConfirmFragment);
  }
}
