/*
 * Holds the single navigation action out of the second title input screen, returned as an
 * ActionOnlyNavDirections that carries only its resource action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.title_input;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class TitleInputSecondFragmentDirections {
  private TitleInputSecondFragmentDirections() {
  }

  public static NavDirections actionTitleInputSecondFragmentToLicenseInputExpFragment() {
    return new ActionOnlyNavDirections(R.id.action_titleInputSecondFragment_to_licenseInputExpFragment);
  }
}
