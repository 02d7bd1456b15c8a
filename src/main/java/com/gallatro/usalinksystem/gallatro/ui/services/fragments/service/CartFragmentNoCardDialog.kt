package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

// Alert shown when the user tries to book without a credit card on file.
internal class CartFragmentNoCardDialog(
    private val fragment: CartFragment,
) : (MSAlertDialogBuilder) -> Unit {
    /**
     * Its button only closes the alert and does not open any card screen.
     */
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        with(modalDialog) {
            setTitle(title = "No credit card")
            setMessage("Update it in order to book appointments")
            setPositiveButton(fragment.getString(R.string.id_101028)) { _, _ -> }
        }
    }
}
