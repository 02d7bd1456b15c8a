package com.gallatro.usalinksystem.gallatro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Global actions of the profile_settings graph. Every screen inside that graph shares them, which is
 * why the screens' own Directions classes delegate here.
 */
public class ProfileSettingsDirections {
  private ProfileSettingsDirections() {
  }

  @NonNull
  public static ActionFragmentAccountToStartDeleteAccountFragment2 actionFragmentAccountToStartDeleteAccountFragment2(
      ) {
    return new ActionFragmentAccountToStartDeleteAccountFragment2();
  }

  /**
   * Opens the start of the account deletion flow with its arguments at their defaults.
   */
  public static class ActionFragmentAccountToStartDeleteAccountFragment2 implements NavDirections {
    private ActionFragmentAccountToStartDeleteAccountFragment2() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putBoolean("end", false);
      __result.putString("reason", null);
      __result.putString("feedback", null);
      __result.putString("reasonPro", null);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_account_to_startDeleteAccountFragment2;
    }
  }
}
