/*
 * Returns the back stack entry's ViewModelStore, so view models obtained through it are scoped to
 * that entry rather than to the fragment.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class BackStackEntryViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
