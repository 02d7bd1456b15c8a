package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

// Alert shown when the user tries to book without accepting the terms and conditions.
internal class CartFragmentTermsDialog(
    private val fragment: CartFragment,
) : (MSAlertDialogBuilder) -> Unit {
    /**
     * Its button only closes the alert; the user must accept the terms and retry.
     */
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        with(modalDialog) {
            setTitle(title = "Terms and Conditions")
            setMessage("Please accept the Terms and Conditions to continue")
            setPositiveButton(fragment.getString(R.string.id_101028)) { _, _ -> }
        }
    }
}
