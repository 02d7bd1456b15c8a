/*
 * Provides the two navigation actions that leave the bank account type screen. Both carry only an
 * action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class BankInputAccountTypeFragmentDirections {
  private BankInputAccountTypeFragmentDirections() {
  }

  /**
   * Goes straight to travel distance input.
   */
  @NonNull
  public static NavDirections actionBankInputAccountTypeFragmentToTravelDistanceRegularInputFragment() {
    return new ActionOnlyNavDirections(R.id.action_bankInputAccountTypeFragment_to_travelDistanceRegularInputFragment);
  }

  /**
   * Goes to the another-state screen, which itself leads on to travel distance input.
   */
  @NonNull
  public static NavDirections actionBankInputAccountTypeFragmentToProvideServicesInAnotherStateFragment() {
    return new ActionOnlyNavDirections(R.id.action_bankInputAccountTypeFragment_to_provideServicesInAnotherStateFragment);
  }
}
