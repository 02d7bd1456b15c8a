/*
 * Supplies the back stack entry for a navigation graph id through the fragment's NavController.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BaseBackStackEntryProvider(
    private val fragment: Fragment, private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * The lookup runs on each invoke and throws if the graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
