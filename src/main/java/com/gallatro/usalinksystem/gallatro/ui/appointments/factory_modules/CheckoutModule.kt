/*
 * Builds the ordered list of views for an appointment's checkout screen from the current booking,
 * taking every view from the injected component builder. getViews dereferences booking with !! on
 * almost every step, so booking must be set before it is called. A client booking gets a
 * communication block, a paid-amount section, an optional balance section for edited services,
 * discount and tip views, the amount due or refund, and payment views. Any other booking gets a
 * header, the communication view, the service list, optional ASAP rows, added and removed services
 * and a service total. Views are returned in the order they are added to the list.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules

import android.view.View
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentViewFactoryModule
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.AppointmentComponentBuilder
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.AmountPaidView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.BalanceView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.CommunicationView
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.DividerPaddingType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view.TotalType
import com.gallatro.usalinksystem.gallatro.utils.extractPercent
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

/**
 * When validDiscountResponse is null or has no total, the client total falls back to the booking's
 * own clientTotal.
 */
class CheckoutModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder,
    var validDiscountResponse: ValidDiscountResponse? = null,

    ) : AppointmentViewFactoryModule {
    override fun getViews(): List<View> {
        val list = ArrayList<View>()
        // An edited booking takes the surcharge already in dollars from amountPaidAsapSurcharge;
        // otherwise asapSurcharge is converted. Only the client ASAP row uses this value.
        val asapSurcharge = if (booking!!.serviceEdited) booking!!.amountPaidAsapSurcharge else booking!!.asapSurcharge.toDollars()
        // Only non-client bookings get the header and a full-width divider above the communication
        // block.
        if (!booking!!.isClient) {
            list.add(apptComponentBuilder.getHeaderView())
            list.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        }



        (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {
            // Both kinds of booking get spacing around the communication view; only clients get
            // the labels between.
            addEmptySpace()

            if (booking!!.isClient) {
                this.addTitleLabel(context.getString(R.string.id_191351))
                this.addSubtitleLabel(context.getString(R.string.id_191352))

                this.addEmptySpace()

                this.addSubtitleLabel(context.getString(R.string.id_191353))

                this.addEmptySpace()

                this.addTitleLabel(context.getString(R.string.id_191354))

                this.addEmptySpace()


                this.addSimpleTitleLabel(context.getString(R.string.id_191308), centered = true)

                // A smaller gap of 8 keeps the two centered labels close together.
                this.addEmptySpace( 8)

                this.addTitleLabel(context.getString(R.string.id_191309), centered = true)

                this.addEmptySpace( 8)

                this.addSimpleTitleLabel(context.getText(R.string.id_191310))

            }
            this.addEmptySpace()
            list.add(this)
        }

        // The client path builds the payment breakdown.
        if (booking!!.isClient) {




            (apptComponentBuilder.getApptAmountPaidView() as AmountPaidView).apply {
                // These rows are children of the AmountPaidView, not entries in the returned list.
                addChildView(apptComponentBuilder.getServiceListView())

                // A null isAsap counts as not ASAP.
                if (booking?.isAsap == true) {
                    addChildView(apptComponentBuilder.getSubtotalView())
                    addChildView(apptComponentBuilder.getDividerView())
                    addChildView(apptComponentBuilder.getAsapView(asapSurcharge.getFormattedTotal()))
                    addChildView(apptComponentBuilder.getDividerView())
                }

                addChildView(apptComponentBuilder.getServiceTotalView(booking!!.amountPaid, R.string.amount_paid, TotalType.AmountPaid))

                // The divider is added before the section, so it appears above it.
                list.add(apptComponentBuilder.getDividerView())
                list.add(this)
            }

            list.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))



            // The balance section appears only when services were changed after booking.
            if (booking!!.serviceEdited) {
                // Net change in services, e.g. 50 added and 20 removed gives 30. It is negative
                // when more was removed than added.
                val amountAdded = booking!!.amountAddedServices - booking!!.amountRemovedServices
                (apptComponentBuilder.getApptBalanceView() as BalanceView).apply {
                    if (displayServicesAdded)
                        addChildView(apptComponentBuilder.getAddedServiceView(booking?.servicesAdded))

                    if (displayServicesRemoved)
                        addChildView(apptComponentBuilder.getRemovedServiceView(booking?.servicesRemoved))

                    // This stays 0.0 for non-ASAP bookings, so balanceTotal equals amountAdded.
                    var balanceAsapSurcharge = 0.0
                    if (booking!!.isAsap == true) {
                        // ASAP surcharge on the balance is 20% of it
                        balanceAsapSurcharge = amountAdded.extractPercent( 20.0)
                        addChildView(apptComponentBuilder.getSubtotalView(subtotalValue = amountAdded))
                        addChildView(apptComponentBuilder.getDividerView())
                        addChildView(apptComponentBuilder.getAsapView(balanceAsapSurcharge.getFormattedTotal()))
                        addChildView(apptComponentBuilder.getDividerView())
                    }

                    val balanceTotal = amountAdded + balanceAsapSurcharge
                    addChildView(apptComponentBuilder.getSubtotalView("Balance subtotal", balanceTotal))
                    addChildView(apptComponentBuilder.getDividerView())

                    list.add(this)
                }
            }

            // Discount and tip views both receive the response, which may be null.
            list.add(apptComponentBuilder.getDiscountView(validDiscountResponse))


            list.add(apptComponentBuilder.getTipView(validDiscountResponse))

            // A total from the discount response wins over the booking's clientTotal. A null
            // clientTotal becomes 0.
            val total = if (validDiscountResponse?.total != null) {
                validDiscountResponse!!.total.toDollars()
            } else (booking!!.clientTotal ?: 0).toDollars()


            // holdAmount is dereferenced with !!, so a client booking without a hold amount throws
            // here.
            val holdAmount = booking!!.holdAmount!!.toDollars()
            val grandTotal = total - holdAmount

            // A total of 80 with a hold of 100 gives -20. That selects the refund label and shows
            // 20 through Math.abs. A result of exactly zero is labelled as amount due.
            val totalResId = if (grandTotal >= 0) R.string.amount_due else R.string.refund

            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getServiceTotalView(Math.abs(grandTotal), totalResId, TotalType.AmountDue))
            list.add(apptComponentBuilder.getDividerView())

            list.add(apptComponentBuilder.getApptPaymentMethodView())
            list.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        // Non-client rows follow the communication view, starting with the service list.
        if (!booking!!.isClient) {
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getServiceListView())
        }

        // Unlike the client rows, these ASAP views get no surcharge argument.
        if (booking!!.isAsap == true && !booking!!.isClient) {
            list.add(apptComponentBuilder.getSubtotalView())
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getAsapView())
            list.add(apptComponentBuilder.getDividerView())
        }

        // Added and removed services go straight into the list rather than into a BalanceView.
        if (!booking!!.isClient) {
            if (displayServicesAdded)
                list.add(apptComponentBuilder.getAddedServiceView(booking?.servicesAdded))

            if (displayServicesRemoved)
                list.add(apptComponentBuilder.getRemovedServiceView(booking?.servicesRemoved))
        }

        // The closing total for non-client bookings uses the builder's default arguments.
        if (!booking!!.isClient)
            list.add(apptComponentBuilder.getServiceTotalView())

        return list
    }
}
