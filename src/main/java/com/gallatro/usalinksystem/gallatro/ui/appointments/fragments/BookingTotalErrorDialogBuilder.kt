/*
 * Sets up a dialog builder to show a plain text message with one positive button.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

internal class BookingTotalErrorDialogBuilder(
    private val message: String,
    private val fragment: AppointmentItemFragment
) : (MSAlertDialogBuilder) -> Unit {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setMessage(message)
        // The click handler dismisses the dialog itself.
        modalDialog.setPositiveButton(fragment.getString(R.string.id_101028)) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
