/*
 * Provides the single navigation action from state selection to the social security screen. It
 * passes no arguments, only the action's resource id.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class StateSelectionFragmentDirections {
    private StateSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionStateSelectionFragmentToSocialSecurityFragment() {
        return new ActionOnlyNavDirections(R.id.action_stateSelectionFragment_to_socialSecurityFragment);
    }
}
