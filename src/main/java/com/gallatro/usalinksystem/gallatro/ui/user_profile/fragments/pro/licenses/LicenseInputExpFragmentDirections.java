/*
 * Gives the license input exp screen its single onward step, to services selection, as an
 * ActionOnlyNavDirections whose argument bundle is empty. Every call builds a new instance.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseInputExpFragmentDirections {
  private LicenseInputExpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseInputExpFragmentToServicesSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenseInputExpFragment_to_servicesSelectionFragment);
  }
}
