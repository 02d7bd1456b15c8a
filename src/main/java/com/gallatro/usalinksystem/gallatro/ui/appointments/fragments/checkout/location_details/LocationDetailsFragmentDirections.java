/*
 * Supplies the three navigation actions that lead away from the location details screen: to order
 * details, to a partial-success finish screen and to a special event screen. Each factory wraps a
 * resource action id in an action that carries no arguments, and the private constructor leaves
 * the class as a holder of static factories.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LocationDetailsFragmentDirections {
  private LocationDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLocationDetailsFragmentToOrderDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_locationDetailsFragment_to_orderDetailsFragment);
  }

  @NonNull
  public static NavDirections actionLocationDetailsFragmentToFinishBookingPartialSuccess() {
    return new ActionOnlyNavDirections(R.id.action_locationDetailsFragment_to_finishBookingPartialSuccess);
  }

  @NonNull
  public static NavDirections actionLocationDetailsFragmentToSpecialEventFragment() {
    return new ActionOnlyNavDirections(R.id.action_locationDetailsFragment_to_specialEventFragment);
  }
}
