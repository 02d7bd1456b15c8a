/*
 * Shows a paged list of bookings by handing view holder creation and binding to an inner
 * SimpleAppointmentAdapter. It passes itself to that adapter as its ParentAdapterCallback, whose
 * getItem and getItemCount come from the MSPagedAdapter base. The optional delegate goes straight
 * through to the inner adapter.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.databinding.AppointmentV2ItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedAdapter

class AppointmentsAdapterV2(
    apptAdapterDelegate: ApptAdapterDelegate? = null
) : MSPagedAdapter<Booking, SimpleAppointmentAdapter.ViewHolder>(), ParentAdapterCallback {

    private val simpleApptAdapter = SimpleAppointmentAdapter(this, apptAdapterDelegate)

    override fun getView(parent: ViewGroup): AppointmentV2ItemBinding {
        return AppointmentV2ItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): SimpleAppointmentAdapter.ViewHolder {
        return simpleApptAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: SimpleAppointmentAdapter.ViewHolder, position: Int) {
        // The base class binds first, then the inner adapter fills the same holder for the same
        // position.
        super.onBindViewHolder(holder, position)
        simpleApptAdapter.onBindViewHolder(holder, position)
    }
}
