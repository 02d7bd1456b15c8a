/*
 * Fills a dialog builder with the professional's decline confirmation. Backing out only dismisses
 * the dialog, while confirming moves on to choosing a reason on the reason selection screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSAlertDialogBuilder

class DeclineRequestDialogPro(private val fragment: AppointmentItemFragment) : Function1<MSAlertDialogBuilder, Unit> {
    override fun invoke(modalDialog: MSAlertDialogBuilder) {
        modalDialog.setTitle(fragment.getString(R.string.id_191519))
        modalDialog.setMessage(fragment.getString(R.string.appt_declinet_message))
        modalDialog.setNeutralButton(fragment.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
        // Sends declined_by as Pro and reasonType as Decline. Apart from the positive button
        // label, this reasonType is the only difference in arguments from CancelRequestDialogPro.
        modalDialog.setPositiveButton(fragment.getString(R.string.id_101028)) { dialog, _ ->
            fragment.findNavController().navigate(R.id.action_AppointmentItemFragment_to_ReasonSelectionFragment, bundleOf("declined_by" to ApptUserRole.Pro, "reasonType" to ReasonType.Decline))
        }
    }
}
