/*
 * Configures the professional's cancel confirmation on a dialog builder passed in by the caller.
 * Its title and message strings are the same ones DeclineRequestDialogPro uses, and the neutral
 * button only dismisses.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

class CancelRequestDialogPro(private val fragment: AppointmentItemFragment) : Function1<MSAlertDialogBuilder, Unit> {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setTitle(fragment.getString(R.string.id_191519))
        modalDialog.setMessage(fragment.getString(R.string.appt_declinet_message))
        modalDialog.setNeutralButton(fragment.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
        // This differs from DeclineRequestDialogPro in two ways: the positive label is a different
        // string, and reasonType is Canceling rather than Decline. declined_by stays
        // ApptUserRole.Pro.
        modalDialog.setPositiveButton(fragment.getString(R.string.id_191477)) { dialog, _ ->
            fragment.findNavController().navigate(R.id.action_AppointmentItemFragment_to_ReasonSelectionFragment, bundleOf("declined_by" to ApptUserRole.Pro, "reasonType" to ReasonType.Canceling))
        }
    }
}
