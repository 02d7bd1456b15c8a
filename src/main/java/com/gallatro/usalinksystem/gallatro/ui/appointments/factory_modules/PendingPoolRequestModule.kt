/*
 * Builds the ordered list of views for a booking that is a pending pool request, branching on
 * whether the viewer is the client and whether a pro has submitted an offer. getViews asks the
 * shared AppointmentComponentBuilder for each section in a fixed order: header, communication
 * block, location, services, an optional ASAP subtotal and surcharge section, the total and, for
 * clients, the payment method. The communication block is filled with labels chosen by the same
 * booking flags. booking must be non-null whenever getViews runs, since every access unwraps it
 * with !!.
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

class PendingPoolRequestModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder
) : AppointmentViewFactoryModule {

    private fun getAsapSurcharge(): String? {
        return if (booking!!.isProSubmitted && !booking!!.isClient) {
            (booking!!.proOffer!!.asapSurcharge ?: 0).toDollars().getFormattedTotal()
        } else {
            booking!!.bookingAsapSurcharge
        }
    }

    override fun getViews(): List<View> {
        val list = mutableListOf<View>()
        list.add(apptComponentBuilder.getHeaderView())
        list.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // The builder's result is cast, so it must return a CommunicationView; apply makes each
        // add call append to that view in the order written.
        val commView = (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {
            addEmptySpace()
            if (booking!!.isClient) {
                // With no submitted pros the client sees waiting labels only; otherwise the count
                // fills the subtitle's format argument and the pool offers are listed below a
                // divider.
                if (booking!!.totalSubmittedPro == 0) {
                    addTitleLabel(context.getString(R.string.id_191623))
                    addSubtitleLabel(context.getString(R.string.id_191624))
                    addEmptySpace()
                    addTitleLabel(context.getString(R.string.id_191625))
                } else {
                    addTitleLabel(context.getString(R.string.id_191320))
                    addSubtitleLabel(
                        context.getString(
                            R.string.id_191633,
                            booking!!.totalSubmittedPro
                        )
                    )
                    addEmptySpace()
                    addTitleLabel(context.getString(R.string.id_191634))
                    addSubtitleLabel(context.getString(R.string.id_191635))
                    addEmptySpace(8)
                    addDivider()
                    addPoolOffers(booking!!)
                }
            } else {
                if (booking!!.isProSubmitted) {
                    addTitleLabel(context.getString(R.string.id_191464))
                    addSubtitleLabel(context.getString(R.string.id_191461))
                    // The submitted time is added only for requests without a specific time.
                    if (!booking!!.isSpecificTime) {
                        addSubmittedTime(booking!!)
                    }
                    addEmptySpace()
                    addTitleLabel(context.getString(R.string.id_191462))
                    addSubtitleLabel(context.getString(R.string.id_191463))
                } else {
                    addTitleLabel(context.getString(R.string.id_191369))
                    addSubtitleLabel(context.getString(R.string.id_191394))
                    addEmptySpace()
                    addTitleLabel(context.getString(R.string.id_191395))
                    addSubtitleLabel(context.getString(R.string.id_191518))
                }
            }
            addEmptySpace()
        }
        list.add(commView)
        list.add(apptComponentBuilder.getDividerView())
        list.add(apptComponentBuilder.getLocationView(true, booking!!.isClient))
        // Location details are appended for clients only.
        if (booking!!.isClient) list.add(apptComponentBuilder.getLocationDetailsView())
        list.add(apptComponentBuilder.getDividerView())
        list.add(apptComponentBuilder.getServiceListView())
        // Surcharge section: ASAP requests, or a pro's submitted ASAP offer
        if ((booking!!.isClient && booking?.isAsap == true) ||
            (!booking!!.isClient && booking!!.isProSubmitted && booking!!.isAsapProOffer) ||
            (!booking!!.isClient && !booking!!.isProSubmitted && booking?.isAsap == true)
        ) {
            list.add(
                apptComponentBuilder.getSubtotalView(
                    subtotalValue = booking!!.bookingSubtotal,
                    subtitleAlign = SubtotalView.SubtotalAlignment.Left
                )
            )
            list.add(apptComponentBuilder.getDividerView())
            // The row's value comes from getAsapSurcharge, so it may come from the pro's offer
            // rather than from the booking.
            list.add(apptComponentBuilder.getAsapView(getAsapSurcharge()))
            list.add(apptComponentBuilder.getDividerView())
        }
        list.add(apptComponentBuilder.getServiceTotalView(booking!!.bookingTotal))
        // Payment method closes the list for clients; for everyone else the list ends at the
        // service total.
        if (booking?.isClient == true) {
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getApptPaymentMethodView())
        }
        return list
    }
}
