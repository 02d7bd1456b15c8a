/*
 * Supplies the default view model factory of the back stack entry, resolving the lazy entry only
 * when a factory is first requested.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ConfirmFactoryProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        backStackEntry.value.defaultViewModelProviderFactory
}
