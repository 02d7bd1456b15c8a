/*
 * Holds the one navigation action from the state address screen to its edit screen. It returns an
 * ActionOnlyNavDirections with that action id and an empty argument bundle.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class StateAddressFragmentDirections {
  private StateAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionStateAddressFragmentToEditStateAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_stateAddressFragment_to_editStateAddressFragment);
  }
}
