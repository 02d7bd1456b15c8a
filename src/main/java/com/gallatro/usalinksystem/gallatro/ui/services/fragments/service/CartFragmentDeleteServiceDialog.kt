/*
 * Configures a delete confirmation whose destructive Delete button runs the injected success
 * callback, so the actual removal stays with the caller. Cancel is a neutral button with an empty
 * listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

// Alert asking the user to confirm deletion of a single cart item.
internal class CartFragmentDeleteServiceDialog(
    private val success: () -> Unit,
) : (MSAlertDialogBuilder) -> Unit {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        with(modalDialog) {
            setTitle(title = "Delete Service")
            setMessage("Are you sure you want to delete this service?")
            setDestructiveButton("Delete") { _, _ -> success() }
            setNeutralButton("Cancel", { _, _ -> })
        }
    }
}
