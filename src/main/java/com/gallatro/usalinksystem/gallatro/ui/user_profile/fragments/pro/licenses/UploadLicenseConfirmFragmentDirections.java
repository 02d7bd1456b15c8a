/*
 * Advances the upload license confirm screen to the confirm license name screen. That screen in
 * turn can go on to the license input exp or license input name screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadLicenseConfirmFragmentDirections {
  private UploadLicenseConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUploadLicenseConfirmFragmentToConfirmLicenseNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadLicenseConfirmFragment_to_confirmLicenseNameFragment);
  }
}
