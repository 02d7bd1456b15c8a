/*
 * Builds the ordered list of views for a delayed appointment, using a shared
 * AppointmentComponentBuilder for every view. The header is requested with true, and the location
 * view is always requested with (true, true) whatever the viewer's role. The communication view
 * gets branch-specific labels: the non-client side also shows a time 30 minutes after the booking
 * start and a tips button. After the service list comes an optional ASAP section, then the total.
 * Clients also get payment history, payment method and the removal view for the preauthorized
 * payment.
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
import com.gallatro.usalinksystem.gallatro.utils.asTimeString

/**
 * getViews dereferences the booking with !!, so it must be non-null when getViews is called. The
 * non-client path also needs a non-null startDate.
 */
class AppointmentDelayedModule(
        override var booking: Booking?,
        val apptComponentBuilder: AppointmentComponentBuilder
                              ) : AppointmentViewFactoryModule {

    override fun getViews(): List<View> {
        val list = mutableListOf<View>()
        list.add(apptComponentBuilder.getHeaderView(true))
        list.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        val communicationView = apptComponentBuilder.getCommunicationView() as CommunicationView
        communicationView.addEmptySpace()
        // Both branches end with the same three items, separated by 8-unit spaces: a simple title
        // from id_191308, a title from id_191309 with true, and the text of id_191310. Only the
        // content before that tail differs.
        if (booking!!.isClient) {

            val status = communicationView.context.getString(R.string.id_191342)
            communicationView.addTitleLabel(status)
            val detailsOfDelay = communicationView.context.getString(R.string.id_191343)
            communicationView.addSubtitleLabel(detailsOfDelay)
            communicationView.addEmptySpace()
            val questionsString = communicationView.context.getString(R.string.id_191344)
            communicationView.addSubtitleLabel(questionsString)
            communicationView.addEmptySpace()
            communicationView.addSimpleTitleLabel(
                    communicationView.context.getString(R.string.id_191308),
                    true
                                                 )
            communicationView.addEmptySpace(8)
            communicationView.addTitleLabel(
                    communicationView.context.getString(R.string.id_191309),
                    true
                                           )
            communicationView.addEmptySpace(8)
            // getText is used rather than getString, so any styling spans in the resource are kept
            // in the label.
            communicationView.addSimpleTitleLabel(communicationView.context.getText(R.string.id_191310))
        } else {
            val status = communicationView.context.getString(R.string.id_191333)
            communicationView.addTitleLabel(status)
            val detailsOfDelay = communicationView.context.getString(R.string.id_191334)
            communicationView.addSubtitleLabel(detailsOfDelay)
            communicationView.addEmptySpace()
            // 30 minutes after the booking start
            val thirtyMinutesAfterStart = (booking!!.startDate!! + 1800000).asTimeString()
            // startDate is in milliseconds, so adding 1800000 moves it 30 minutes. A start of
            // 14:00 yields the time for 14:30, formatted by asTimeString and inserted into
            // id_191339.
            val reviewChangeClientComm = communicationView.context.getString(R.string.id_191339, thirtyMinutesAfterStart)
            communicationView.addSubtitleLabel(reviewChangeClientComm)
            communicationView.addEmptySpace()
            val coordConfirm = communicationView.context.getString(R.string.id_191420)
            communicationView.addTitleLabel(coordConfirm)
            // id_191421 is formatted with the text of id_191493 as its single argument.
            val textEnable = communicationView.context.getString(
                    R.string.id_191421,
                    communicationView.context.getString(R.string.id_191493)
                                                                )
            communicationView.addSubtitleLabel(textEnable)
            communicationView.addEmptySpace(8)
            // The tips button appears only for non-clients, between the confirmation text and the
            // shared tail.
            communicationView.addTipsButton()
            communicationView.addEmptySpace(8)
            communicationView.addSimpleTitleLabel(
                    communicationView.context.getString(R.string.id_191308),
                    true
                                                 )
            communicationView.addEmptySpace(8)
            communicationView.addTitleLabel(
                    communicationView.context.getString(R.string.id_191309),
                    true
                                           )
            communicationView.addEmptySpace(8)
            communicationView.addSimpleTitleLabel(communicationView.context.getText(R.string.id_191310))
        }
        communicationView.addEmptySpace()
        list.add(communicationView)
        list.add(apptComponentBuilder.getDividerView())
        list.add(apptComponentBuilder.getLocationView(true, true))
        list.add(apptComponentBuilder.getDividerView())
        list.add(apptComponentBuilder.getServiceListView())

        // For ASAP bookings, a left-aligned subtotal, the ASAP view and two dividers go between
        // the service list and the total.
        if (booking?.isAsap == true) {
            list.add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getAsapView())
            list.add(apptComponentBuilder.getDividerView())
        }
        list.add(apptComponentBuilder.getServiceTotalView())
        // For clients, a divider, then payment history only when the builder returns a non-null
        // view, then the payment-method view and the removal view for the preauthorized payment.
        if (booking?.isClient == true) {
            list.add(apptComponentBuilder.getDividerView())
            apptComponentBuilder.getPaymentHistoryView()?.let { list.add(it) }
            list.add(apptComponentBuilder.getApptPaymentMethodView())
            list.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        return list
    }
}
