/*
 * Builds the ordered list of views for a completed appointment, with different content for a
 * client booking and a non-client booking. getViews reads the booking and asks the
 * AppointmentComponentBuilder for each piece in display order: header, payout summary on the
 * non-client side, communication notes, optional review, location, then a receipt. The receipt
 * collects child views for services, surcharges, discounts, tips and totals, and each side shows
 * different lines. The booking must be set before getViews runs, and a non-client booking must
 * also carry a payout.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules

import android.view.View
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.PayoutStatus
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentViewFactoryModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.AppointmentComponentBuilder
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.CommunicationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DividerPaddingType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.ReceiptView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.TotalType
import com.gallatro.usalinksystem.gallatro.utils.toDollars

/**
 * booking is nullable and mutable, but getViews force-unwraps it throughout, so a null booking
 * makes the call throw.
 */
class CompletedAppointmentModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder,
    var validDiscountResponse: ValidDiscountResponse? = null
) : AppointmentViewFactoryModule {

    override fun getViews(): List<View> {

        val viewList = mutableListOf<View>()

        // The fee is negated so the receipt shows it as a deduction: a feeAmount that converts to
        // 12.5 dollars becomes -12.5. A missing payout counts as 0.
        val payoutFee = (booking!!.payout?.feeAmount ?: 0).toDollars() * -1.0
        // The net amount paid out, shown as the final total on the non-client side. It is 0 when
        // there is no payout.
        val payout = (booking!!.payout?.amount ?: 0).toDollars()
        // Service fee percentage falls back to 20 when the payout doesn't carry one
        val payoutFeePercent = booking!!.payout?.fee ?: 20

        viewList.add(apptComponentBuilder.getHeaderView())
        viewList.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // Only the non-client side gets the payout summary, and it force-unwraps payout, so such
        // bookings must have one.
        if(!booking!!.isClient) {
            viewList.add(
                apptComponentBuilder.getPayoutView(booking!!.payout!!)
            )
            viewList.add(apptComponentBuilder.getDividerView())
        }

        // The cast throws ClassCastException if the builder returns a view of another type. The
        // apply block then fills the view with labels in the order they are added.
        viewList.add(
            (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {
                addEmptySpace()

                if(booking!!.isClient) {
                    addTitleLabel(context.getString(R.string.id_191357))
                    addSubtitleLabel(context.getString(R.string.id_191358))

                    // The extra title and subtitles are added only when showCommunicationReview is
                    // true. Otherwise only the first pair appears between the spacers.
                    if(showCommunicationReview) {
                        addEmptySpace()

                        addTitleLabel(context.getString(R.string.id_191359))
                        addSubtitleLabel(context.getString(R.string.id_191360))
                    }
                } else {
                    addTitleLabel(context.getString(R.string.id_191452))
                    addSubtitleLabel(context.getString(R.string.id_191454))

                    if(showCommunicationReview) {
                        addEmptySpace()

                        addTitleLabel(context.getString(R.string.id_191449))
                        addSubtitleLabel(context.getString(R.string.id_191450))

                        addEmptySpace()

                        addSubtitleLabel(context.getString(R.string.id_191451))
                    }
                }
                addEmptySpace()
            }
        )

        if(showReviewView) {
            viewList.add( apptComponentBuilder.getReviewView())
        }
        viewList.add(apptComponentBuilder.getDividerView())
        viewList.add(apptComponentBuilder.getLocationView(false, booking!!.isClient))

        viewList.add(apptComponentBuilder.getDividerView())

        // Child views are stacked in the order added, so the service list always comes first and
        // the totals come last.
        viewList.add(
            (apptComponentBuilder.getReceiptView() as ReceiptView).apply {
                addChildView(apptComponentBuilder.getServiceListView())
                if (booking?.servicesAdded?.isNotEmpty() == true) {
                    addChildView(apptComponentBuilder.getAddedServiceView(booking?.servicesAdded))
                }
                if (booking?.servicesRemoved?.isNotEmpty() == true) {
                    addChildView(apptComponentBuilder.getRemovedServiceView(booking?.servicesRemoved))
                }
                // A null tip counts as 0, so it never produces a tip line.
                val hasAsapSurcharge = booking!!.asapSurcharge > 0
                val hasDiscount = booking!!.discountTotal > 0.0
                val hasTip = (booking!!.tip ?: 0) > 0

                if (booking?.isClient == true) {
                    // The subtotal line appears only when something changes it. With a tip alone
                    // the receipt shows subtotal, tip, then total. With none of the three it goes
                    // straight to the total.
                    if(hasAsapSurcharge || hasTip || hasDiscount) {
                        addChildView(apptComponentBuilder.getSubtotalView(subtotalValue = booking!!.bookingSubtotal))
                    }

                    if(hasAsapSurcharge) {
                        addChildView(
                            apptComponentBuilder.getSubtotalView("20% ASAP fee", booking!!.asapSurcharge.toDollars())
                        )
                    }
                    if(hasDiscount) {
                        addChildView(
                            apptComponentBuilder.getSubtotalView("Discount", booking!!.discountTotal * -1.0)
                        )
                    }
                    if(hasTip) {
                        addChildView(
                            apptComponentBuilder.getSubtotalView("Tip", (booking!!.tip ?: 0).toDollars())
                        )
                    }
                    addChildView(apptComponentBuilder.getDividerView())
                    addChildView(apptComponentBuilder.getServiceTotalView(booking!!.bookingTotal, R.string.total, TotalType.AmountDue))
                    // The payment method is listed only when reviewNeeded is true.
                    if(booking?.reviewNeeded == true) {
                        addChildView(apptComponentBuilder.getDividerView())
                        addChildView(apptComponentBuilder.getApptPaymentMethodView())
                    }
                } else {
                    // On the non-client side the subtotal appears only together with the ASAP
                    // surcharge line. The tip line is added separately, after the booking total.
                    if(hasAsapSurcharge) {
                        addChildView(apptComponentBuilder.getSubtotalView(subtotalValue = booking!!.bookingSubtotal))
                        addChildView(
                            apptComponentBuilder.getSubtotalView("20% ASAP fee", booking!!.asapSurcharge.toDollars())
                        )
                    }

                    addChildView(apptComponentBuilder.getDividerView())
                    addChildView(apptComponentBuilder.getSubtotalView("Booking total", booking!!.bookingTotal))

                    // While the payout is AwaitingClientCheckout the fee line is hidden. Otherwise
                    // its label uses the percent, for example "20% Service fee".
                    if (booking!!.payout!!.status != PayoutStatus.AwaitingClientCheckout) {
                        addChildView(
                            apptComponentBuilder.getSubtotalView("$payoutFeePercent% Service fee", payoutFee)
                        )
                    }
                    if(hasTip) {
                        addChildView(
                            apptComponentBuilder.getSubtotalView("Tip", (booking!!.tip ?: 0).toDollars())
                        )
                    }


                    // The same status check controls the payout total, so before client checkout
                    // the receipt ends with the booking total and any tip.
                    if (booking!!.payout!!.status != PayoutStatus.AwaitingClientCheckout) {
                        addChildView(apptComponentBuilder.getDividerView())
                        addChildView(
                            apptComponentBuilder.getServiceTotalView(
                                payout,
                                R.string.id_191671,
                                TotalType.AmountDue
                            )
                        )
                    }
                }
            }
        )

        // The list order is the order in which the views are shown.
        return viewList
    }
}
