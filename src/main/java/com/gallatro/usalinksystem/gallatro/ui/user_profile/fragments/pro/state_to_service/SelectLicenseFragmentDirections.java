/*
 * Builds the single navigation action from license selection to the license-image upload screen;
 * it carries an action resource ID and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class SelectLicenseFragmentDirections {
  private SelectLicenseFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectLicenseFragmentToUploadLicenseImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectLicenseFragment_to_uploadLicenseImageFragment);
  }
}
