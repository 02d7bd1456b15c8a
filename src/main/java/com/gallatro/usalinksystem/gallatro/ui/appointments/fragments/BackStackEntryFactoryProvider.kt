/*
 * Returns the back stack entry's default ViewModelProvider.Factory. The lazy entry is resolved on
 * the first call.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class BackStackEntryFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
