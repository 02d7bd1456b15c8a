/*
 * Fills an alert dialog builder with the given title and message and one positive button labelled
 * from a string resource. Pressing the button dismisses the dialog and hands buttonTitle to the
 * fragment.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

internal class PaymentErrorDialogBuilder(
    private val dialogTitle: String,
    private val dialogMessage: String,
    private val fragment: AppointmentRequestConfirmFragment,
    private val buttonTitle: String
): Function1<MSAlertDialogBuilder, Unit> {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setTitle(dialogTitle)
        modalDialog.setMessage(dialogMessage)
        modalDialog.setPositiveButton(
            fragment.getString(R.string.id_101028)
        ) { dialog, _ ->
            dialog.dismiss()
            // Called after dismiss, and it passes buttonTitle rather than the dialog title or
            // message.
            fragment.displayPaymentErrorMessage(buttonTitle)
        }
    }
}
