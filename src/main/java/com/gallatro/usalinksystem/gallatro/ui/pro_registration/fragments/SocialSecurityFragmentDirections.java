/*
 * Provides the single navigation action from the social security screen to the hear-about screen.
 * It passes no arguments, and the private constructor keeps the class static.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class SocialSecurityFragmentDirections {
    private SocialSecurityFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSocialSecurityFragmentToHearAboutFragment() {
        return new ActionOnlyNavDirections(R.id.action_socialSecurityFragment_to_hearAboutFragment);
    }
}
