/*
 * Supplies CreationExtras for a view model: the producer's result when it gives one, otherwise the
 * back stack entry's defaults.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class BackStackEntryCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy entry is resolved only when there is no producer or the producer returns null.
        val producedExtras = extrasProducer?.invoke()
        return if (producedExtras != null) {
            producedExtras
        } else {
            backStackEntry.value.defaultViewModelCreationExtras
        }
    }
}
