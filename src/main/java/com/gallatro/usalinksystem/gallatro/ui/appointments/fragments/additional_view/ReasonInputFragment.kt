package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentReasonInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

/**
 * Last step of rescheduling, canceling or declining: the user details the reason picked before,
 * and the request matching the reason type and the appointment's status is sent with it.
 */
class ReasonInputFragment : BaseAppointmentModuleFragment<FragmentReasonInputBinding>() {

    private val navArgs: ReasonInputFragmentArgs by navArgs()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReasonInputBinding {
        return FragmentReasonInputBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(
            when (navArgs.reasonType) {
                ReasonType.Reschedule -> R.string.reason_recheduling
                ReasonType.Canceling -> R.string.reason_for_canceling
                ReasonType.DeclineReschedule, ReasonType.Decline -> R.string.reason_of_declining
            }
        )
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        // The reason picked on the previous screen is shown, and the details are typed below it.
        binding.editTextAboutPro1.setText(navArgs.selectedReason)
        binding.editTextAboutPro1.isEnabled = false

        updateNextButton()
        binding.editTextResonInput.doAfterTextChanged { updateNextButton() }
        binding.next.setOnClickListener { sendReason() }
    }

    private val reason: String
        get() = listOfNotNull(
            navArgs.selectedReason,
            binding.editTextResonInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        ).joinToString(": ")

    private fun updateNextButton() {
        binding.next._isEnabled = reason.isNotEmpty()
    }

    private fun sendReason() {
        val booking = viewModel.booking ?: return
        val id = booking.id
        val reason = reason
        binding.next._isEnabled = false
        val callBack: (BaseNetworkResponse) -> Unit = { onResult(it) }

        when (navArgs.reasonType) {
            ReasonType.Reschedule ->
                DataManager.sendRescheduleRequestForAcceptedAppt(id, navArgs.newDate, reason, callBack)
            ReasonType.DeclineReschedule ->
                DataManager.declineRescheduleRequestForAcceptedAppt(reason, id, callBack)
            ReasonType.Decline -> when (booking.status) {
                AppointmentStatus.PendingPoolRequest.id -> DataManager.declinePendingPoolRequest(reason, id, callBack)
                AppointmentStatus.ExpiredDirectRequest.id, AppointmentStatus.ExpiredPoolRequest.id ->
                    DataManager.sendReasonOfExpiration(id, reason, callBack)
                else -> DataManager.declinePendingDirectRequest(id, reason, callBack)
            }
            ReasonType.Canceling -> when (booking.status) {
                AppointmentStatus.PendingDirectRequest.id -> DataManager.cancelPendingDirectRequest(id, reason, callBack)
                AppointmentStatus.PendingPoolRequest.id ->
                    // A pro withdraws from a pool request; the client cancels the whole request.
                    if (navArgs.declinedBy == ApptUserRole.Pro) DataManager.declinePendingPoolRequest(reason, id, callBack)
                    else DataManager.cancelPendingPoolRequest(id, reason, callBack)
                else -> DataManager.cancelAcceptedAppt(id, reason, callBack)
            }
        }
    }

    private fun onResult(result: BaseNetworkResponse) {
        if (result is Success<*>) {
            // Back to the appointment, which reloads with its new status.
            navController.navigate(
                ReasonInputFragmentDirections.actionReasonInputFragmentToAppointmentItemFragment(viewModel.booking?.id ?: return)
            )
        } else {
            updateNextButton()
            requireContext().modalDialog {
                setTitle(getString(result.title ?: R.string.error_def_title))
                setMessage(getString(result.message ?: R.string.unknown_error))
                setPositiveButton(getString(R.string.id_101028)) { dialog, _ -> dialog.dismiss() }
            }
        }
    }
}
