package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

// Action that does nothing.
internal object CartFragmentNoOpAction : () -> Unit {
    /**
     * Used where a callback is required but no action should happen.
     */
    override fun invoke() = Unit
}
