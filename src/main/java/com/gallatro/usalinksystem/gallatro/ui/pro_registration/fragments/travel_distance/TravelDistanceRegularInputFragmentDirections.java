/*
 * Provides one navigation action from the regular travel distance input screen as an
 * ActionOnlyNavDirections with only a resource action id. The private constructor leaves the
 * static factory as the sole entry point.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.travel_distance;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class TravelDistanceRegularInputFragmentDirections {
  private TravelDistanceRegularInputFragmentDirections() {
  }

  public static NavDirections actionTravelDistanceRegularInputFragmentToLicenseAddressFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_travelDistanceRegularInputFragment_to_licenseAddressFragment);
  }
}
