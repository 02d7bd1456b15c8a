/*
 * Runs once a booking succeeds: it closes the prompt, reopens the service screen carrying the
 * booking id, and then dismisses the cart fragment itself.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog

/**
 * ============================================================================
 *  SPEC: Fecha dialog e navega para R.id.service com bundle bookingId e
 *        popUpTo R.id.service (inclusive).
 * ============================================================================
 */
internal class BookingSuccessNavigation(
    private val dialog: MSPromptDialog?,
    private val fragment: CartFragment,
    private val bookingId: String?
) : () -> Unit {
    override fun invoke() {
        // A null dialog is allowed; the dismissal is then skipped.
        dialog?.dismiss()
        val navController = fragment.findNavController()
        // Popping service inclusively replaces the old service screen instead of stacking a second
        // one.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.service, inclusive = true)
            .build()
        // A null bookingId still goes into the bundle under this key, as a null value.
        val args = bundleOf("bookingId" to bookingId)
        navController.navigate(R.id.service, args, options)
        // Runs last, after the nav controller was already taken from this fragment.
        fragment.dismiss()
    }
}
