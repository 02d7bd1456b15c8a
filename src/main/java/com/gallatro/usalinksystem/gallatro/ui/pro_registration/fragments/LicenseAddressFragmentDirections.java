/*
 * Provides the one navigation action from the license address screen to services selection. It
 * carries no arguments, only an action id, and the private constructor blocks instances.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class LicenseAddressFragmentDirections {
    private LicenseAddressFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionLicenseAddressFragmentToServicesSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_licenseAddressFragment_to_servicesSelectionFragment);
    }
}
