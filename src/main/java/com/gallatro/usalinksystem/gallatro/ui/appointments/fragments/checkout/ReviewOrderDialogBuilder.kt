/*
 * Fills an alert dialog with the review order title and a message built from a template and the
 * minimum order sum.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

internal class ReviewOrderDialogBuilder(private val fragment: AppointmentRequestConfirmFragment) :
    Function1<MSAlertDialogBuilder, Unit> {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setTitle(fragment.getString(R.string.review_order))
        modalDialog.setMessage(
            fragment.getString(
                R.string.review_order_message_template,
                MIN_ORDER_SUM.toDouble().getFormattedTotal()
            )
        )
        // The positive button's handler is empty, so this code makes no explicit dismiss call.
        modalDialog.setPositiveButton(fragment.getString(R.string.id_101028)) { _, _ -> }
    }
}
