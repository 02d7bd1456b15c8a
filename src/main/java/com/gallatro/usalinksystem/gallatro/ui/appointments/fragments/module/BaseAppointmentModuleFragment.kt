package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.appointments.view_model.AppointmentItemViewModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragmentBinding

/**
 * A screen of the single-appointment graph: it shares the appointment's view model with the
 * appointment screen.
 */
abstract class BaseAppointmentModuleFragment<T : ViewBinding> : BaseFragmentBinding<T>() {

    val viewModel: AppointmentItemViewModel by navGraphViewModels(R.id.appt_single)
}
