/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared across that
 * activity's fragments and outlive this fragment.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ============================================================================
 *  SPEC: Fornece o ViewModelStore da activity para activityViewModels().
 * ============================================================================
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Looked up at each call; before attach or after detach requireActivity throws.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
