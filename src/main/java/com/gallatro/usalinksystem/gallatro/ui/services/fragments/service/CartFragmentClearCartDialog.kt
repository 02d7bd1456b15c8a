/*
 * Builds the alert that confirms clearing the cart. Choosing Clear empties the shared local cart,
 * navigates to the service destination and dismisses the cart fragment. Cancel has an empty
 * listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

// Alert asking the user to confirm clearing the whole cart.
internal class CartFragmentClearCartDialog(
    private val fragment: CartFragment,
) : (MSAlertDialogBuilder) -> Unit {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        with(modalDialog) {
            setTitle(title = "Are you sure?")
            setMessage("Your cart will be cleared.")
            setNegativeButton("Clear", { _, _ ->
                LocalCartManager.localCart.resetCart()
                // Popping the back stack up to and including R.id.service before navigating to it
                // leaves one fresh service entry instead of stacking a second copy.
                fragment.findNavController().navigate(
                    R.id.service,
                    null,
                    NavOptions.Builder().setPopUpTo(R.id.service, true).build()
                )
                fragment.dismiss()
            })
            setPositiveButton("Cancel", { _, _ -> })
        }
    }
}
