/*
 * Reacts to each appointment request state from the view model by calling back into the fragment,
 * which shows dialogs or success views, reloads or refreshes data, or navigates. The class holds
 * no state of its own, and every branch works through the fragment and its view model. The
 * fragment must still be attached when a value arrives, because branches call requireContext and
 * findNavController. None and any states not listed do nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class ApptRequestStateCollector(
    private val fragment: AppointmentItemFragment
) : FlowCollector<AppointmentItemViewModel.ApptRequestState> {

    override suspend fun emit(value: AppointmentItemViewModel.ApptRequestState) {
        when (value) {
            is AppointmentItemViewModel.ApptRequestState.Error -> {
                // An Error with a null message shows no dialog at all. The title is read later,
                // inside ApptRequestErrorDialog.
                val message = value.message
                if (message != null) modalDialog(fragment.requireContext(),
                    ApptRequestErrorDialog(fragment, value, message))
            }
            is AppointmentItemViewModel.ApptRequestState.ConflictAppointment ->
                fragment.showConflictDialog()
            is AppointmentItemViewModel.ApptRequestState.DisplaySuccessView ->
                fragment.showSuccessView(messageRes = R.string.appt_confirmed)
            is AppointmentItemViewModel.ApptRequestState.ReloadView -> fragment.loadApptData()
            is AppointmentItemViewModel.ApptRequestState.RefreshView -> fragment.refreshData()
            is AppointmentItemViewModel.ApptRequestState.NavigateToAppointmentsScreen ->
                fragment.findNavController().navigateWithAnimation(
                    R.id.appointment_auth
                )
            is AppointmentItemViewModel.ApptRequestState.None -> Unit
            is AppointmentItemViewModel.ApptRequestState.FinalizedAppointment -> {
                // Removes the booking from the dashboard's live appointments before reloading. If
                // the booking, its id or the delegate is null, only the reload happens.
                fragment.viewModel.booking?.id?.let {
                    fragment.dashboardActivityDelegate?.removeLiveAppointmentById(it)
                }
                fragment.loadApptData()
            }
            is AppointmentItemViewModel.ApptRequestState.RemovedAppointment ->
                fragment.findNavController().popBackStack()
            is AppointmentItemViewModel.ApptRequestState.Success -> {
                // Each success type has its own follow-up. Checkout also drops the booking from
                // the live list, DeclineService only reloads, and types not listed are ignored.
                when (value.viewType) {
                    AppointmentItemViewModel.SuccessViewType.Checkout -> {
                        fragment.viewModel.booking?.id?.let {
                            fragment.dashboardActivityDelegate?.removeLiveAppointmentById(it)
                        }
                        fragment.showCheckoutSuccessView()
                    }
                    // AcceptService passes its own header, message and delay to the success view
                    // instead of the arguments used for DisplaySuccessView.
                    AppointmentItemViewModel.SuccessViewType.AcceptService ->
                        fragment.showSuccessView(
                            headerTitleRes = R.string.id_191830,
                            messageRes = R.string.id_191648,
                            delay = 5_000
                        )
                    AppointmentItemViewModel.SuccessViewType.DeclineService ->
                        fragment.loadApptData()
                    AppointmentItemViewModel.SuccessViewType.RescheduleAccept ->
                        fragment.showRescheduleSuccessView()
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
