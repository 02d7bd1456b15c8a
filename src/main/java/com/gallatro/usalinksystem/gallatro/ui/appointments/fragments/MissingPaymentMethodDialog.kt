/*
 * Sets up a notice dialog telling the user that no default payment method is set, with a single
 * positive button.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

class MissingPaymentMethodDialog(private val fragment: AppointmentItemFragment) : Function1<MSAlertDialogBuilder, Unit> {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setTitle(fragment.getString(R.string.missing_payment_method))
        modalDialog.setMessage(fragment.getString(R.string.please_set_default_payment_method))
        // The click handler has an empty body, so the button runs no action of its own.
        modalDialog.setPositiveButton(fragment.getString(R.string.id_101028)) { dialog, _ -> }
    }
}
