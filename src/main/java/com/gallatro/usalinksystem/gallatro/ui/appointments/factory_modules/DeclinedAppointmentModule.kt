/*
 * Builds the ordered list of views for a booking's screen by asking the
 * AppointmentComponentBuilder for each piece in turn: a header, a message block, location,
 * services, an optional ASAP section, the total and, for client bookings, a payment section. The
 * message block's text depends on whether the booking is a client booking and, otherwise, on its
 * decline reason. The list comes back in display order. The booking must be set to a non-null
 * value before getViews is called.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules

import android.view.View
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentViewFactoryModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.AppointmentComponentBuilder
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.CommunicationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DividerPaddingType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.SubtotalView

class DeclinedAppointmentModule(override var booking: Booking?, val apptComponentBuilder: AppointmentComponentBuilder) :
        AppointmentViewFactoryModule {

    override fun getViews(): MutableList<View> {
        val views = mutableListOf<View>()
        views.add(apptComponentBuilder.getHeaderView())
        views.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // The cast assumes the builder returns a CommunicationView; any other View type throws
        // ClassCastException here.
        val communicationView = apptComponentBuilder.getCommunicationView() as CommunicationView
        communicationView.addEmptySpace()
        // booking!! throws NullPointerException when booking is null, so this is where a missing
        // booking fails.
        if (booking!!.isClient) {
            communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191296))
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191829))
        } else {
            communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191398))
            // Formats id_191335 with two arguments: the text of id_191399 and the literal "PRO".
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191335  , communicationView.context.getString(R.string.id_191399), "PRO" ))
            communicationView.addEmptySpace()
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191400))
            communicationView.addEmptySpace()
            communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191401))
            // Falls back to id_191546 only when declineReason is null; an empty reason is shown as
            // it is.
            communicationView.addSubtitleLabel(booking!!.declineReason ?: communicationView.context.getString(R.string.id_191546))
        }
        communicationView.addEmptySpace()
        views.add(communicationView)
        views.add(apptComponentBuilder.getDividerView())

        // isClient is passed as both arguments, so both flags always match.
        views.add(apptComponentBuilder.getLocationView(booking!!.isClient, booking!!.isClient))
        views.add(apptComponentBuilder.getDividerView())

        views.add(apptComponentBuilder.getServiceListView())
        // The safe call treats a null isAsap as false; in that case the subtotal, ASAP view and
        // their dividers are all skipped.
        if (booking?.isAsap == true) {
            views.add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            views.add(apptComponentBuilder.getDividerView())
            views.add(apptComponentBuilder.getAsapView())
            views.add(apptComponentBuilder.getDividerView())
        }

        views.add(apptComponentBuilder.getServiceTotalView())
        if (booking?.isClient == true) {
            views.add(apptComponentBuilder.getDividerView())
            // The payment method view needs reviewNeeded to be true. The history view is added
            // only when the builder returns non-null, while the removal view is always appended
            // last for client bookings.
            if (booking?.reviewNeeded == true) {
                views.add(apptComponentBuilder.getApptPaymentMethodView())
            }
            apptComponentBuilder.getPaymentHistoryView()?.let { views.add(it) }
            views.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        return views
    }
}
