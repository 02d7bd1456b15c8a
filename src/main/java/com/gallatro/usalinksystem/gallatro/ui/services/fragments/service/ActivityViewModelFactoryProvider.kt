/*
 * Hands out the host activity's default ViewModel factory for building activity-scoped ViewModels.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Resolved at each call; throws if the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
