/*
 * Supplies the back stack entry's view model store, so view models created through it live as long
 * as that entry.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class BaseViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
