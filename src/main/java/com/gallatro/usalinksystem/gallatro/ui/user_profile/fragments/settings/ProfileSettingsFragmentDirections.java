/*
 * Offers static factories for the navigation actions that leave the profile settings screen. Three
 * return ActionOnlyNavDirections with only an action resource ID, so their targets receive no
 * arguments. The fourth forwards to ProfileSettingsDirections and hands back that object
 * unchanged, so its type and arguments are defined there.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileSettingsDirections;
import com.gallatro.usalinksystem.gallatro.R;

public class ProfileSettingsFragmentDirections {
  /**
   * The private constructor stops instances from being created outside the class.
   */
  private ProfileSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileSettingsFragmentToRegistrationProActivity() {
    return new ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_registrationProActivity);
  }

  @NonNull
  public static NavDirections actionProfileSettingsFragmentToMainFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_mainFeedbackFragment);
  }

  @NonNull
  public static NavDirections actionProfileSettingsFragmentToFragmentAccount() {
    return new ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_fragment_account);
  }

  @NonNull
  public static ProfileSettingsDirections.ActionFragmentAccountToStartDeleteAccountFragment2 actionFragmentAccountToStartDeleteAccountFragment2(
      ) {
    return ProfileSettingsDirections.actionFragmentAccountToStartDeleteAccountFragment2();
  }
}
