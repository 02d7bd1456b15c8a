/*
 * Builds the ordered list of views for an appointment whose pool request has expired, choosing
 * text and cards by whether the viewer is the client and whether a pro submitted an offer.
 * getViews asks the AppointmentComponentBuilder for each block in display order: header,
 * communication text, location, services, an optional subtotal and ASAP pair, service total, and
 * payment blocks for a client who still needs a review. getAsapSurcharge supplies the amount for
 * the ASAP card. Every path dereferences booking with !!, so booking must be set before getViews
 * runs.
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
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

internal class ExpiredPoolRequestModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder
) : AppointmentViewFactoryModule {

    /**
     * Picks the surcharge text for the ASAP card, either from the pro's offer or from the booking
     * itself.
     */
    private fun getAsapSurcharge(): String? {
        // a pro viewing their own submitted offer sees the offer's surcharge
        if (booking!!.isProSubmitted && !booking!!.isClient) {
            // A missing offer surcharge becomes 0 before conversion, so this branch always returns
            // a formatted total; proOffer must be non-null whenever a pro views a submitted offer.
            return (booking!!.proOffer!!.asapSurcharge ?: 0).toDollars().getFormattedTotal()
        }

        return booking!!.bookingAsapSurcharge
    }

    override fun getViews(): List<View> {
        val views = mutableListOf<View>()

        // header
        views.add(apptComponentBuilder.getHeaderView())

        // bottom divider
        views.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // Communications
        with(apptComponentBuilder.getCommunicationView() as CommunicationView) {
            // Empty spaces separate the label groups, and labels show in the order they are added,
            // so moving a call changes the layout.
            addEmptySpace()

            if (booking!!.isClient) {
                addTitleLabel(context.getString(R.string.id_191654))

                // With no offers yet, the client sees two title and subtitle pairs; otherwise the
                // subtitle includes the offer count.
                if (booking!!.totalSubmittedPro == 0) {
                    addSubtitleLabel(context.getString(R.string.id_191655))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191653))

                    addSubtitleLabel(context.getString(R.string.id_191656))
                } else {
                    // number of pros that submitted an offer
                    addSubtitleLabel(
                        context.getString(
                            R.string.id_191657,
                            booking!!.totalSubmittedPro
                        )
                    )

                    addEmptySpace()

                    addSubtitleLabel(context.getString(R.string.id_191658))

                    addEmptySpace()

                    // The format string takes a second resource string and the literal "Client" as
                    // its arguments.
                    addSubtitleLabel(
                        context.getString(
                            R.string.id_191335,
                            context.getString(R.string.id_191458),
                            "Client"
                        )
                    )
                }

                addEmptySpace()

                addTitleLabel(context.getString(R.string.id_191301))

                addSubtitleLabel(context.getString(R.string.id_191302))
            } else {
                addTitleLabel(context.getString(R.string.id_191688))

                addSubtitleLabel(context.getString(R.string.id_191689))

                addEmptySpace()

                // A pro sees when the request was submitted instead of the client's guidance text.
                addSubmittedTime(booking!!)
            }

            addEmptySpace()

            views.add(this)
        }

        // bottom divider
        views.add(apptComponentBuilder.getDividerView())

        // location card
        views.add(
            apptComponentBuilder.getLocationView(
                booking!!.isClient,
                booking!!.isClient
            )
        )

        // bottom divider
        views.add(apptComponentBuilder.getDividerView())

        // services list
        views.add(apptComponentBuilder.getServiceListView())

        // subtotal container and ASAP card
        if (
            (booking!!.isClient && booking?.isAsap == true)

            || !booking!!.isClient
            && (booking!!.isProSubmitted && booking!!.isAsapProOffer)

            || !booking!!.isProSubmitted && booking?.isAsap == true
        ) {
            // The card is shown for a client with an ASAP booking, for a pro whose submitted offer
            // is ASAP, or when no pro submitted and the booking is ASAP; && binds tighter than ||.
            // For example, a pro with isProSubmitted true, isAsapProOffer false and isAsap true
            // fails all three terms, so no subtotal or ASAP card is added.
            with(apptComponentBuilder) {
                views.apply {
                    // The subtotal value is passed in explicitly here rather than left to the
                    // builder's default.
                    add(getSubtotalView(
                        subtotalValue = booking.bookingSubtotal,
                        subtitleAlign = SubtotalView.SubtotalAlignment.Left
                    ))

                    // bottom divider
                    add(getDividerView())

                    // ASAP card
                    add(getAsapView(getAsapSurcharge()))

                    // bottom divider
                    add(getDividerView())
                }
            }
        }

        // service total
        apptComponentBuilder.getServiceTotalView().apply { views.add(this) }

        // Payment blocks appear only for a client whose booking needs a review, with the payment
        // method placed before the payment history.
        if (booking?.isClient == true && booking?.reviewNeeded == true) {
            // bottom divider
            views.add(apptComponentBuilder.getDividerView())

            // Default payment method
            views.add(apptComponentBuilder.getApptPaymentMethodView())

            // Payment history
            apptComponentBuilder.getPaymentHistoryView()?.let { views.add(it) }

            // removal of the preauthorized payment
            views.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        return views
    }
}
