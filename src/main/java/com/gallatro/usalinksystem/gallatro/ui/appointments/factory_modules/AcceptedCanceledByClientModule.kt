/*
 * Builds the ordered list of views for an appointment whose booking was canceled by the client. A
 * shared AppointmentComponentBuilder supplies each view, and this module chooses which views
 * appear and in what order. It fills the communication view with labels whose text depends on
 * whether the viewer is the client. The ASAP section and the payment-method view are added only
 * when the booking's flags call for them. The booking must be set before getViews runs.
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

/**
 * The booking is mutable and nullable to match the interface, but getViews dereferences it with
 * !!, so calling getViews while it is null throws NullPointerException.
 */
class AcceptedCanceledByClientModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder
                                    ) : AppointmentViewFactoryModule {

    override fun getViews(): List<View> {
        val list = mutableListOf<View>()
        list.add(apptComponentBuilder.getHeaderView())
        list.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        // The builder's view is cast to CommunicationView, so any other view type throws
        // ClassCastException here. Labels and spaces are appended in call order, which makes the
        // sequence of add calls below the on-screen order.
        val communicationView = apptComponentBuilder.getCommunicationView() as CommunicationView
        communicationView.addEmptySpace()
        if (booking!!.isClient) {
            val status = communicationView.context.getString(R.string.id_191372)
            communicationView.addTitleLabel(status)
            val coordConfirm = communicationView.context.getString(R.string.id_191299)
            communicationView.addSubtitleLabel(coordConfirm)
            communicationView.addEmptySpace()
            // Resource id_191335 is formatted with two arguments: the text of id_191300 and the
            // literal "Client".
            val statChangeDenotesClient = communicationView.context.getString(
                    R.string.id_191335,
                    communicationView.context.getString(R.string.id_191300),
                    "Client"
                                                                             )
            communicationView.addSubtitleLabel(statChangeDenotesClient)
            communicationView.addEmptySpace()
            val communicationLbl = communicationView.context.getString(R.string.id_191301)
            communicationView.addTitleLabel(communicationLbl)
            val useMesgSys = communicationView.context.getString(R.string.id_191302)
            communicationView.addSubtitleLabel(useMesgSys)

        } else {
            val status = communicationView.context.getString(R.string.id_191303)
            communicationView.addTitleLabel(status)
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191721))
            communicationView.addEmptySpace()
            val coordConfirm = communicationView.context.getString(R.string.id_191305)
            communicationView.addTitleLabel(coordConfirm)
            val textEnable = communicationView.context.getString(R.string.id_191298)
            communicationView.addSubtitleLabel(textEnable)
            communicationView.addEmptySpace()
            // Only the non-client branch shows the booking's submitted time, after its two title
            // and subtitle pairs.
            communicationView.addSubmittedTime(booking!!)
        }
        communicationView.addEmptySpace()
        list.add(communicationView)
        list.add(apptComponentBuilder.getDividerView())
        // Both location arguments take the same isClient flag, so a client gets (true, true) and
        // anyone else gets (false, false).
        list.add(apptComponentBuilder.getLocationView(booking!!.isClient, booking!!.isClient))
        list.add(apptComponentBuilder.getDividerView())
        list.add(apptComponentBuilder.getServiceListView())

        // The subtotal, divider, ASAP and divider views sit between the service list and the total
        // only for ASAP bookings. Otherwise the service list is followed directly by the total.
        if (booking?.isAsap == true) {
            list.add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getAsapView())
            list.add(apptComponentBuilder.getDividerView())
        }
        // The divider and payment-method view follow the total only when the viewer is the client
        // and a review is needed. In every other case the list ends at the service total.
        val paymentStuffVisible = booking?.isClient == true && booking?.reviewNeeded == true
        list.add(apptComponentBuilder.getServiceTotalView())
        if (paymentStuffVisible) {
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getApptPaymentMethodView())
        }

        return list
    }
}
