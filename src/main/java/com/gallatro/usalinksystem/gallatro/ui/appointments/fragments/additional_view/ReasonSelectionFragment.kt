/*
 * Shows a list of radio-button reasons for canceling, rescheduling or declining an appointment,
 * then forwards the chosen one to the free-text reason screen. The navigation arguments pick which
 * fixed list and which toolbar and header texts are used, partly based on whether the Pro or the
 * client is acting. Clicking a reason stores it in selectedReason and enables Next. Next passes
 * that text, with the incoming arguments, to the next destination. The toolbar cancel item closes
 * the screen directly when nothing is chosen and otherwise asks for confirmation first.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.databinding.FragmentReasonSelectionBinding
import com.gallatro.usalinksystem.gallatro.databinding.ItemReasonSelectionBinding
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.utils.emailIntent
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class ReasonSelectionFragment : BaseAppointmentModuleFragment<FragmentReasonSelectionBinding>() {

    private val navArgs: ReasonSelectionFragmentArgs by navArgs()
    /**
     * Text of the tapped reason, and null until the user picks one. As a fragment field rather
     * than view state, it outlives the view while this screen sits on the back stack, so
     * onViewCreated can recheck it on return.
     */
    private var selectedReason: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReasonSelectionBinding {
        return FragmentReasonSelectionBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Cancel reasons offered to a client; the Pro gets listOfReasonsDeclinePro instead.
     */
    private val listOfReasonsDeclineClient = listOf(
        "Personal or family emergency",
        "Schedule conflict",
        "Natural disaster or Social Disturbance",
        "No longer need the service",
        "No longer at the location of service",
        "Concerned about my safety",
        "Health issues",
        "Other"
    )

    private val listOfReasonsDeclinePro = listOf(
        "Personal or family emergency",
        "Schedule conflict",
        "Natural disaster or Social Disturbance",
        "No longer provide the service",
        "Location Distance",
        "Location Safety",
        "Health issues",
        "Service total cost is not worth it",
        "Service details are not clear",
        "Will be out of town",
        "Other"
    )

    private val listOfReasonDeclineReschedulePro = listOf(
        "Personal or family emergency",
        "New proposed time conflicts with my schedule",
        "Natural disaster or Social Disturbance",
        "No longer provide the service",
        "Health issues",
        "Will not be within the radius of the client",
        "Other"
    )

    private val listOfReasonDeclineRescheduleClient = listOf(
        "Personal or family emergency",
        "New proposed time conflicts with my schedule",
        "Natural disaster or Social Disturbance",
        "No longer provide the service",
        "Health issues",
        "Will not be within the radius of the client",
        "Other"
    )


    private val listOfReasonsReschedule = listOf(
        "Personal or family emergency",
        "Schedule conflict",
        "Natural disaster or social disturbance",
        "Health issues",
        "Other"
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = mutableListOf<String>()
        // Each branch fills list and the header texts, and the role check uses declinedBy. For
        // example, Canceling with declinedBy == Pro shows the 11 Pro reasons, and any other role
        // gets the 8 client reasons.
        when (navArgs.reasonType) {
            ReasonType.Reschedule -> {
                list.addAll(listOfReasonsReschedule)
                binding.toolbar.title = getString(R.string.reason_recheduling)
                binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_251230)
                binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.reschedule_reason_message)
            }
            ReasonType.Canceling -> {
                list.addAll(if (navArgs.declinedBy == ApptUserRole.Pro) listOfReasonsDeclinePro else listOfReasonsDeclineClient)
                binding.toolbar.title = getString(R.string.reason_for_canceling)
                binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_251230)
                binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.canceling_reason_message)
            }
            ReasonType.DeclineReschedule -> {
                binding.toolbar.title = getString(R.string.reason_of_declining)
                binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_251230)
                binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.declined_reason_message)
                list.addAll(if (navArgs.declinedBy == ApptUserRole.Pro) listOfReasonDeclineReschedulePro else listOfReasonDeclineRescheduleClient)
            }
            ReasonType.Decline -> {
                binding.toolbar.title = getString(R.string.reason_of_declining)
                binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_251230)
                binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.simple_decline_reason_message)
                // A non-Pro decline gets no reasons at all, so no buttons are added and Next stays
                // disabled.
                list.addAll(if (navArgs.declinedBy == ApptUserRole.Pro) listOfReasonsDeclinePro else emptyList())
            }
        }

        // One inflated item per reason is appended to rbGroup in list order; these views are built
        // afresh each time the view is created.
        list.forEach { item ->
            val radioButton = ItemReasonSelectionBinding.inflate(layoutInflater)
            radioButton.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            radioButton.rbButton.text = item
            // Gives each inflated button its own id rather than the one from the item layout, so
            // the buttons in rbGroup can be told apart.
            radioButton.rbButton.id = View.generateViewId()
            // Restores the check mark for a previously picked reason when the view is rebuilt.
            radioButton.rbButton.isChecked = selectedReason != null && item == selectedReason
            // Clicking only records the reason and enables Next; nothing navigates until Next is
            // pressed.
            radioButton.rbButton.setOnClickListener {
                binding.btnNext.enable()
                selectedReason = item
            }
            binding.rbGroup.addView(radioButton.root)
        }

        // Next is disabled only while no reason has been picked, so a reason has been chosen by
        // the time the listener below can run.
        if (selectedReason == null) {
            binding.btnNext.disable()
        }
        binding.btnNext.setOnClickListener {
            // Forwards the chosen reason together with the incoming declinedBy, newDate and
            // reasonType, so the next screen sees the same context.
            findNavController().navigate(R.id.action_ReasonSelectionFragment_to_ReasonInputFragment, bundleOf(
                "selectedReason" to selectedReason,
                "declined_by" to navArgs.declinedBy,
                "newDate" to navArgs.newDate,
                "reasonType" to navArgs.reasonType
            ))
        }

        binding.btnContactUs.setOnClickListener {
            requireContext().emailIntent(getString(R.string.id_131010))
        }

        binding
            .toolbar.menu
            .findItem(R.id.cancel_action)
            .setOnMenuItemClickListener {
                // Leaving with nothing picked needs no confirmation; once a reason is chosen, the
                // discard dialog is shown instead.
                if (selectedReason == null) {
                    findNavController().popBackStack()
                } else {
                    showDiscardDialog()
                }
                // Returning true marks the menu click as handled.
                true
            }
    }

    /**
     * Asks for confirmation before dropping the picked reason. The positive button only closes the
     * dialog and keeps this screen, while the destructive one closes it and pops back.
     */
    private fun showDiscardDialog() {
        requireContext().modalDialog {
            setTitle(R.string.id_225012)
            setMessage(R.string.discarded_dialog_message)
            setPositiveButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
            setDestructiveButton(requireContext().getString(R.string.id_105017)) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
        }
    }
}
