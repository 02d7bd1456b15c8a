/*
 * Receives taps on an appointment row, given its id and list index.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.adapters

interface ApptAdapterDelegate {
    fun onClickAppointment(apptId: String, selectedApptIndex: Int)
}
