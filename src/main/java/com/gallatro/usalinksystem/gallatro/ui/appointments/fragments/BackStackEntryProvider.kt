/*
 * Looks up the back stack entry for the given navigation graph id through the fragment's
 * NavController. That graph must be on the back stack, or getBackStackEntry throws
 * IllegalArgumentException.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
