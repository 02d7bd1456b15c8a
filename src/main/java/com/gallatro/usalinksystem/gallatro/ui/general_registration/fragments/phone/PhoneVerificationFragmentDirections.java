/*
 * Supplies two navigation actions from the phone verification screen: one back to the phone
 * request screen and one forward to the upload ID screen. Each returns directions that hold only
 * an action id and no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.phone;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class PhoneVerificationFragmentDirections {
  private PhoneVerificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPhoneVerificationFragmentToPhoneRequestRegFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_phoneVerificationFragment_to_phoneRequestRegFragment);
  }

  @NonNull
  public static NavDirections actionPhoneVerificationFragmentToUploadIdFragment() {
    return new ActionOnlyNavDirections(R.id.action_phoneVerificationFragment_to_uploadIdFragment);
  }
}
