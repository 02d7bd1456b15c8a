/*
 * Provides the one navigation action from the hear-about screen to the first pro registration
 * screen. It carries only an action id, and the private constructor keeps the class static.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class HearAboutFragmentDirections {
    private HearAboutFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionHearAboutFragmentToProRegFirstFragment() {
        return new ActionOnlyNavDirections(R.id.action_hearAboutFragment_to_proRegFirstFragment);
    }
}
