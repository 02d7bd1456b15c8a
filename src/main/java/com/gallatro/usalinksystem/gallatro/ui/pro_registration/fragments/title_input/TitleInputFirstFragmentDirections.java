/*
 * Holds the single navigation action out of the first title input screen, returned as an
 * ActionOnlyNavDirections that carries only its resource action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.title_input;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class TitleInputFirstFragmentDirections {
  private TitleInputFirstFragmentDirections() {
  }

  public static NavDirections actionTitleInputFirstFragmentToLicenseInputExpFragment() {
    return new ActionOnlyNavDirections(R.id.action_titleInputFirstFragment_to_licenseInputExpFragment);
  }
}
