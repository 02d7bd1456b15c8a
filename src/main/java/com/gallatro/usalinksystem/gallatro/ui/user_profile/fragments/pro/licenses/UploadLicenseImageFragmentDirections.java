/*
 * Moves from the license image upload screen to the upload license confirm screen. The returned
 * direction carries no arguments, so no data is handed over by it, and a new instance is built on
 * every call.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses;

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
