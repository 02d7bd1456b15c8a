/*
 * Moves the license input name screen on to the license input exp screen. The returned
 * ActionOnlyNavDirections carries only the action id, so the entered value is not passed through
 * it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseInputNameFragmentDirections {
  private LicenseInputNameFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseInputNameFragmentToLicenseInputExpFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenseInputNameFragment_to_licenseInputExpFragment);
  }
}
