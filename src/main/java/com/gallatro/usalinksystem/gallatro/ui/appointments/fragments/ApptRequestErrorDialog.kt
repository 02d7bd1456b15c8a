/*
 * Fills a dialog builder for a failed appointment request: a title, a message looked up by
 * resource id, and one positive button.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

internal class ApptRequestErrorDialog(
    private val fragment: AppointmentItemFragment,
    private val state: AppointmentItemViewModel.ApptRequestState,
    private val message: Int
) : (MSAlertDialogBuilder) -> Unit {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        // The state must be an Error, or this cast throws ClassCastException. A null title falls
        // back to the default error title.
        val title = (state as AppointmentItemViewModel.ApptRequestState.Error).title
        modalDialog.setTitle(fragment.getString(title ?: R.string.error_def_title))
        modalDialog.setMessage(fragment.getString(message))
        modalDialog.setPositiveButton(fragment.getString(R.string.id_101028)) { _, _ -> }
    }
}
