/*
 * Provides the single navigation action from the routing input screen to the account type screen
 * in the bank account steps. It carries only an action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class BankAccountRoutingInputFragmentDirections {
  private BankAccountRoutingInputFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBankAccountRoutingInputFragmentToBankInputAccountTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_bankAccountRoutingInputFragment_to_bankInputAccountTypeFragment);
  }
}
