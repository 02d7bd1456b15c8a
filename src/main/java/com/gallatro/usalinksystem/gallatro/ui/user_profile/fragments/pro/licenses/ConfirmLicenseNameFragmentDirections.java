/*
 * Offers two routes out of the confirm license name screen: to the license input exp screen or to
 * the license input name screen. Both wrap one action id in an argument-free
 * ActionOnlyNavDirections, so the method the caller picks is the only thing that decides the
 * route.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ConfirmLicenseNameFragmentDirections {
  private ConfirmLicenseNameFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmLicenseNameFragmentToLicenseInputExpFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmLicenseNameFragment_to_licenseInputExpFragment);
  }

  @NonNull
  public static NavDirections actionConfirmLicenseNameFragmentToLicenseInputNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmLicenseNameFragment_to_licenseInputNameFragment);
  }
}
