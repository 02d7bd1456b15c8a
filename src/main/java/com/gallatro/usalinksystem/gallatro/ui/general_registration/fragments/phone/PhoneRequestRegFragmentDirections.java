/*
 * Supplies a single navigation action from the phone request screen to the phone verification
 * screen, carrying nothing beyond the action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.phone;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class PhoneRequestRegFragmentDirections {
  private PhoneRequestRegFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPhoneRequestRegFragmentToPhoneVerificationFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_phoneRequestRegFragment_to_phoneVerificationFragment);
  }
}
