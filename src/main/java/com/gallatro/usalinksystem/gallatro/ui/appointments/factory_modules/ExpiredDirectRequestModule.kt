/*
 * Assembles a booking screen's views in display order from the AppointmentComponentBuilder,
 * following the same sequence as the declined layout. The differences are the message text, the
 * use of expReason as the reason, and a shorter client tail that holds at most a payment method
 * view. The message block has separate client and non-client wordings. The booking must be
 * non-null when getViews runs, because it is dereferenced with !!.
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

class ExpiredDirectRequestModule(override var booking: Booking?, val apptComponentBuilder: AppointmentComponentBuilder) :
        AppointmentViewFactoryModule {

    override fun getViews(): MutableList<View> {
        val views = mutableListOf<View>()
        views.add(apptComponentBuilder.getHeaderView())
        views.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // The cast throws ClassCastException if the builder returns a View that is not a
        // CommunicationView.
        val communicationView = apptComponentBuilder.getCommunicationView() as CommunicationView
        communicationView.addEmptySpace()
        // The !! makes a null booking fail here, before any communication text is added.
        if (booking!!.isClient) {
            communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191296))
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191298))
        } else {
            communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191457))
            // id_191335 is formatted with the text of id_191458 and the literal "PRO" as its two
            // arguments.
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191335  , communicationView.context.getString(R.string.id_191458), "PRO" ))
            communicationView.addEmptySpace()
            communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191400))
            // This title follows the previous subtitle directly, with no empty space between them.
            communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191401))
            // id_191459 is used only when expReason is null; an empty string is displayed
            // unchanged.
            communicationView.addSubtitleLabel(booking!!.expReason ?: communicationView.context.getString(R.string.id_191459))
        }
        communicationView.addEmptySpace()
        views.add(communicationView)
        views.add(apptComponentBuilder.getDividerView())

        views.add(apptComponentBuilder.getLocationView(booking!!.isClient, booking!!.isClient))
        views.add(apptComponentBuilder.getDividerView())

        views.add(apptComponentBuilder.getServiceListView())
        if (booking?.isAsap == true) {
            views.add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            views.add(apptComponentBuilder.getDividerView())
            views.add(apptComponentBuilder.getAsapView())
            views.add(apptComponentBuilder.getDividerView())
        }

        // This is false when the booking is null or when either flag is false or null. For
        // example, a client booking with reviewNeeded false ends the list at the total view, with
        // no divider or payment view.
        val needsPaymentMethodView = booking?.isClient == true && booking?.reviewNeeded == true
        views.add(apptComponentBuilder.getServiceTotalView())
        if (needsPaymentMethodView) {
            views.add(apptComponentBuilder.getDividerView())
            views.add(apptComponentBuilder.getApptPaymentMethodView())
        }

        return views
    }
}
