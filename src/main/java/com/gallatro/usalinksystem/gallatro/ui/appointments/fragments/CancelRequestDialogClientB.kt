/*
 * Builds the same client cancel dialog as CancelRequestDialogClient, with identical title,
 * message, button labels and navigation arguments. The neutral button only dismisses.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

class CancelRequestDialogClientB(private val fragment: AppointmentItemFragment) : Function1<MSAlertDialogBuilder, Unit> {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setTitle(fragment.getString(R.string.id_195058))
        modalDialog.setMessage(fragment.getString(R.string.id_191300))
        modalDialog.setNeutralButton(fragment.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
        // Confirming passes declined_by as Client and reasonType as Canceling to the reason
        // selection screen. This handler makes no dismiss call of its own.
        modalDialog.setPositiveButton(fragment.getString(R.string.id_101028)) { dialog, _ ->
            fragment.findNavController().navigate(R.id.action_AppointmentItemFragment_to_ReasonSelectionFragment, bundleOf("declined_by" to ApptUserRole.Client, "reasonType" to ReasonType.Canceling))
        }
    }
}
