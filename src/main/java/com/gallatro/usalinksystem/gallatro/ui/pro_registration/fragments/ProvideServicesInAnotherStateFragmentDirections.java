/*
 * Provides the one navigation action from the provide-services-in-another-state screen to travel
 * distance input.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ProvideServicesInAnotherStateFragmentDirections {
    private ProvideServicesInAnotherStateFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionProvideServicesInAnotherStateFragmentToTravelDistanceRegularInputFragment() {
        // No arguments travel with this move, so ActionOnlyNavDirections wraps just the resource
        // id.
        return new ActionOnlyNavDirections(R.id.action_provideServicesInAnotherStateFragment_to_travelDistanceRegularInputFragment);
    }
}
