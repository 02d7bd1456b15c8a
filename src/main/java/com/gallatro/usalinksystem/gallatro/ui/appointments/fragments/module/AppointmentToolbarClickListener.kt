/*
 * Callback for one toolbar slot, invoked once per tap on that slot's button.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

interface AppointmentToolbarClickListener {
    fun setOnItemClickListener()
}
