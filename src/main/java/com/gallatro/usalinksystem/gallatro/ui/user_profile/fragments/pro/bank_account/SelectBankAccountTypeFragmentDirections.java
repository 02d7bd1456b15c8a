/*
 * Provides the one navigation step from choosing a bank account type to the bank account screen.
 * The direction carries no arguments, so no selection is passed along by it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bank_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class SelectBankAccountTypeFragmentDirections {
  private SelectBankAccountTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectBankAccountTypeFragmentToBankAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectBankAccountTypeFragment_to_bankAccountFragment);
  }
}
