/*
 * Provides the two navigation actions from services selection, one to each of two title input
 * screens. Each wraps only an action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ServicesSelectionFragmentDirections {
    private ServicesSelectionFragmentDirections() {
    }

    /**
     * Leads to the second title input screen; the caller decides which of the two actions to use.
     */
    @NonNull
    public static NavDirections actionServicesSelectionFragmentToTitleInputSecondFragment() {
        return new ActionOnlyNavDirections(R.id.action_servicesSelectionFragment_to_titleInputSecondFragment);
    }

    @NonNull
    public static NavDirections actionServicesSelectionFragmentToTitleInputFirstFragment() {
        return new ActionOnlyNavDirections(R.id.action_servicesSelectionFragment_to_titleInputFirstFragment);
    }
}
