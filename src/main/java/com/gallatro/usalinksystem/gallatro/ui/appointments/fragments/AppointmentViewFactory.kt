/*
 * Picks the view module for one booking by matching its status id against the AppointmentStatus
 * values, and hands each module the same booking and a shared AppointmentComponentBuilder.
 * setupFactory must run first, because it stores the booking and creates the builder, and
 * getApptExtendedModule reads both. Only the live, checkout and completed modules receive the
 * extra checkout flag or discount response.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.content.Context

import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.AcceptedAppointmentModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.AcceptedCanceledByClientModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.AppointmentDelayedModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.AppointmentLiveModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.CanceledPendingDirectRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.CanceledPoolRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.CheckoutModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.CompletedAppointmentModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.DeclinedAppointmentModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.ExpiredDirectRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.ExpiredPoolRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.PendingDirectRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.PendingPoolRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.PendingRescheduleRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules.PendingServiceUpdateRequestModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.AppointmentComponentBuilder
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions.ComponentActions

class AppointmentViewFactory
{
    // Created by setupFactory and shared by every module this factory returns; stays null until
    // then.
    private var builder: AppointmentComponentBuilder ? = null
    private var booking: Booking?  = null

    // Precondition: booking must be non-null, since the builder is constructed with booking!! and
    // a null booking throws before any builder is stored.
    fun setupFactory(delegate: ComponentActions?, booking: Booking?, context: Context) {
        this.booking = booking
        this.builder =  AppointmentComponentBuilder(delegate, booking!!, context)
    }

    // Returns a new module on each call, with the checkout flag defaulting to false and the
    // discount to null. Branches are compared top to bottom and the first equal id wins. builder!!
    // throws if setupFactory was not called, but only once a branch matches, so an unmatched
    // status still returns null before setup.
    fun getApptExtendedModule(
            checkoutStarted : Boolean = false,
            validDiscountResponse: ValidDiscountResponse? = null
    ): AppointmentViewFactoryModule? {
        return when (booking?.status) {
            AppointmentStatus.PendingPoolRequest.id -> {
                PendingPoolRequestModule(booking, builder!!)
            }
            AppointmentStatus.CanceledPoolRequest.id -> {
                CanceledPoolRequestModule(booking, builder!!)
            }
            AppointmentStatus.PendingDirectRequest.id -> {
                PendingDirectRequestModule(booking, builder!!)
            }
            AppointmentStatus.CanceledPendingDirectRequest.id -> {
                CanceledPendingDirectRequestModule(booking, builder!!)
            }
            AppointmentStatus.ExpiredPoolRequest.id -> {
                ExpiredPoolRequestModule(booking, builder!!)
            }
            AppointmentStatus.AcceptedAppointment.id -> {
                AcceptedAppointmentModule(booking, builder!!)
            }
            AppointmentStatus.ExpiredDirectRequest.id -> {
                ExpiredDirectRequestModule(booking, builder!!)
            }
            AppointmentStatus.DeclinedAppointment.id -> {
                DeclinedAppointmentModule(booking, builder!!)
            }
            AppointmentStatus.PendingRescheduleRequest.id -> {
                PendingRescheduleRequestModule(booking, builder!!)
            }
            AppointmentStatus.AppointmentDelayed.id -> {
                AppointmentDelayedModule(booking, builder!!)
            }
            AppointmentStatus.AcceptedCanceledByClient.id -> {
                AcceptedCanceledByClientModule(booking, builder!!)
            }
            AppointmentStatus.AppointmentLive.id -> {
                // Only the live module receives checkoutStarted; every other branch ignores it.
                AppointmentLiveModule(booking, builder!!, checkoutStarted)
            }
            AppointmentStatus.PendingServiceUpdateRequest.id -> {
                PendingServiceUpdateRequestModule(booking, builder!!)
            }
            AppointmentStatus.Checkout.id -> {
                // The checkout and completed modules both take the discount response, which stays
                // null when the caller passes none.
                CheckoutModule(booking, builder!!, validDiscountResponse)
            }
            AppointmentStatus.CompletedAppointment.id -> {
                CompletedAppointmentModule(booking, builder!!, validDiscountResponse)
            }
            else -> {
                // Any status id not listed above yields no module, so callers must handle null.
                null
            }
        }
    }
}
