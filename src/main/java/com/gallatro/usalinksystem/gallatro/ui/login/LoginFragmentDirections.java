/*
 * Supplies one navigation action for the login screen by delegating to ProfileSettingsDirections
 * and returning that class's action type unchanged.
 */
package com.gallatro.usalinksystem.gallatro.ui.login;

import androidx.annotation.NonNull;

import com.gallatro.usalinksystem.gallatro.ProfileSettingsDirections;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ProfileSettingsDirections.ActionFragmentAccountToStartDeleteAccountFragment2 actionFragmentAccountToStartDeleteAccountFragment2(
      ) {
    return ProfileSettingsDirections.actionFragmentAccountToStartDeleteAccountFragment2();
  }
}
