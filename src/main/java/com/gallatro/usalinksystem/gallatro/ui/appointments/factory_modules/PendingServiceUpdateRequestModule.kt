/*
 * Builds the ordered list of views shown for a booking that has a pending service update request,
 * and the order of the add calls is the display order. A header, a divider and a communication
 * block come first. The block's text depends on whether the booking is the client's and, for
 * clients, on actionNeeded. Clients then see the added and removed services and a total worked out
 * from the added and removed amounts. Other viewers see the original service list and the total
 * stored on the update request.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules

import android.view.View

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentViewFactoryModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.AppointmentComponentBuilder
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.CommunicationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DividerPaddingType
import com.gallatro.usalinksystem.gallatro.utils.extractPercent
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

/**
 * Reads the mutable booking each time getViews runs, so the views reflect the booking at call
 * time. The booking must be non-null by then, because the branches dereference it with a non-null
 * assertion.
 */
class PendingServiceUpdateRequestModule(override var booking: Booking?, val apptComponentBuilder: AppointmentComponentBuilder) :
    AppointmentViewFactoryModule {

    override fun getViews(): List<View> = mutableListOf<View>().apply {
        add(apptComponentBuilder.getHeaderView())
        add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {
            // The communication view is filled in place and only appended by the trailing also. It
            // therefore lands after the header and divider and before the next divider.
            addEmptySpace()
            if (booking!!.isClient) {
                // A null actionNeeded counts as false and selects the shorter title and subtitle
                // pair.
                if (booking!!.actionNeeded == true) {
                    addTitleLabel(context.getString(R.string.id_191576))
                    addSubtitleLabel(context.getString(R.string.id_191601))

                    addEmptySpace()
                    addSimpleTitleLabel(context.getString(R.string.id_191308), true)
                    addEmptySpace(8)
                    addTitleLabel(context.getString(R.string.id_191309), true)
                    addEmptySpace(8)
                    // getText is used instead of getString, so any styling spans in the resource
                    // are kept.
                    addSimpleTitleLabel(context.getText(R.string.id_191310))

                } else {
                    addTitleLabel(context.getString(R.string.id_191644))
                    addSubtitleLabel(context.getString(R.string.id_191645))
                }
            } else {
                addTitleLabel(context.getString(R.string.id_191437))
                addSubtitleLabel(context.getString(R.string.id_191438))
                addEmptySpace()
                addSubtitleLabel(context.getString(R.string.id_191439))
                addEmptySpace()
                addSubtitleLabel(
                    context.getString(
                        R.string.id_191433,
                        context.getString(R.string.id_191496)
                    )
                )
                addEmptySpace()
                addSimpleTitleLabel(context.getString(R.string.id_191308), true)
                addEmptySpace(8)
                addTitleLabel(context.getString(R.string.id_191309), true)
                addEmptySpace(8)
                addSimpleTitleLabel(context.getText(R.string.id_191310))
            }
            addEmptySpace()
        }.also { add(it) }

        add(apptComponentBuilder.getDividerView())


        // Check if it's changes, or an added and removed array

        if (booking?.isClient == true && booking?.updateRequest?.servicesAdded?.isEmpty() == false) {
            add(
                apptComponentBuilder.getAddedServiceView(
                    booking?.updateRequest?.servicesAdded
                )
            )
        }

        // The added and removed sections are independent, so both, one or neither may appear. A
        // null or empty list adds nothing.
        if (booking?.isClient == true && booking?.updateRequest?.servicesRemoved?.isEmpty() == false) {
            add(
                apptComponentBuilder.getRemovedServiceView(
                    booking?.updateRequest?.servicesRemoved
                )
            )
        }

        // display origin services
        if (booking?.isClient == false || booking?.isClient == null) add(apptComponentBuilder.getServiceListView())

        if (booking?.isClient == true) {

            booking!!.apply {
                // For example, an added amount of 50.0 and a removed amount of 10.0 give a
                // subtotal of 40.0.
                val subtotal = amountUpdateRequestAddedServices - amountUpdateRequestRemovedServices
                // The surcharge is derived from the subtotal with 20.0 passed as the percentage.
                // When isAsap is false or null, the surcharge is 0.0, so the total equals the
                // subtotal.
                val asapSurcharge = if (isAsap == true) extractPercent(subtotal, 20.0) else 0.0


                // Calculate Totals
                if (isAsap == true) {
                    // Subtotal
                    add(apptComponentBuilder.getSubtotalView(subtotalValue = subtotal))
                    add(apptComponentBuilder.getDividerView())

                    // ASAP surcharge view
                    add(apptComponentBuilder.getAsapView(asapSurcharge.getFormattedTotal()))
                    add(apptComponentBuilder.getDividerView())
                }


                // Add total services view
                add(apptComponentBuilder.getServiceTotalView(subtotal + asapSurcharge))
                // The payment method and preauthorization views that follow appear only in the
                // client branch.
                add(apptComponentBuilder.getDividerView())


                // Add preauth info to view
                add(apptComponentBuilder.getApptPaymentMethodView(true))
                add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())

            }

        } else {
            // This branch also runs when isClient is null, which matches the service-list
            // condition above. Here the stored update request amounts are used instead of the
            // booking's computed amounts.
            if (booking!!.isAsap == true) {
                // Calculate pre-ASAP total
                val subtotalToDollars =
                    ((booking?.updateRequest?.total ?: 0) - (booking?.updateRequest?.asapSurcharge
                        ?: 0)).toDollars()

                // Subtotal
                add(apptComponentBuilder.getSubtotalView(subtotalValue = subtotalToDollars))
                add(apptComponentBuilder.getDividerView())

                // ASAP surcharge view
                add(
                    apptComponentBuilder.getAsapView(
                        booking?.updateRequest?.asapSurcharge?.toDollars()?.getFormattedTotal()
                    )
                )
                add(apptComponentBuilder.getDividerView())
            }

            // Add total services view
            add(apptComponentBuilder.getServiceTotalView(booking?.updateRequest?.total?.toDollars()))
        }


    }

}
