/*
 * Supplies the navigation action from the upload license confirm screen to the license image
 * upload screen, as NavDirections holding only the action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadLicenseConfirmFragmentDirections {
  private UploadLicenseConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUploadLicenseConfirmFragmentToUploadLicenseImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadLicenseConfirmFragment_to_uploadLicenseImageFragment);
  }
}
