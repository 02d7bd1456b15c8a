/*
 * Supplies one navigation action from the front license scanner screen to its confirm screen. The
 * returned directions carry only the action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseScannerFrontFragmentDirections {
  private LicenseScannerFrontFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenseScannerFrontFragmentToLicenseScannerConfirmFrontFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_licenseScannerFrontFragment_to_licenseScannerConfirmFrontFragment);
  }
}
