/*
 * Lets a child adapter read bookings, possibly null, and the item count from its owner.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.adapters

import com.gallatro.usalinksystem.gallatro.domain.models.Booking

interface ParentAdapterCallback {
    fun getItem(position: Int): Booking?
    fun getItemCount(): Int
}
