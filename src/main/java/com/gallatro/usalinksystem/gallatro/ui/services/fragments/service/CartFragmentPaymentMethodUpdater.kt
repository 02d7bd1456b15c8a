/*
 * Ignores the changed-state flag and re-reads the current session's credit card on each call. It
 * passes null to the payment view when there is no session, user or card.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager

// Redraws the payment view with the current card details.
internal class CartFragmentPaymentMethodUpdater(
    private val fragment: CartFragment,
) : (Boolean) -> Unit {
    override fun invoke(isChangedState: Boolean) {
        fragment.binding.viewPaymentMethod.setupPaymentMethod(
            DataManager.currentSession?.user?.creditCard,
        )
    }
}
