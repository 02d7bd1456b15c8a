/*
 * Offers the delete-account action under this activity's directions by delegating to
 * ProfileSettingsDirections, so callers receive the same action object that class returns.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities;

import androidx.annotation.NonNull;

import com.gallatro.usalinksystem.gallatro.ProfileSettingsDirections;

public class RegistrationProActivityDirections {
    private RegistrationProActivityDirections() {
    }

    @NonNull
    public static ProfileSettingsDirections.ActionFragmentAccountToStartDeleteAccountFragment2 actionFragmentAccountToStartDeleteAccountFragment2() {
        return ProfileSettingsDirections.actionFragmentAccountToStartDeleteAccountFragment2();
    }
}
