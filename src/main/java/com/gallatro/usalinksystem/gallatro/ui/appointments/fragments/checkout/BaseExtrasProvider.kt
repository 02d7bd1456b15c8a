package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

/**
 * Uses the given producer's extras when present; a null producer or null result falls back to the
 * entry's defaults.
 */
class BaseExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?, private val backStackEntry: Lazy<NavBackStackEntry>
) :
    () -> CreationExtras {
    // Falls back to the back stack entry's extras when no producer is given
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntry.value.defaultViewModelCreationExtras
}
