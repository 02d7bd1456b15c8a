/*
 * Exposes one argument-free navigation action from the pro details screen, wrapping its resource
 * action id in an ActionOnlyNavDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ProDetailsFragmentDirections {
  private ProDetailsFragmentDirections() {
  }

  public static NavDirections actionFragmentToCheckout() {
    return new ActionOnlyNavDirections(R.id.action_fragment_to_checkout);
  }
}
