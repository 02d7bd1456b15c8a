/*
 * Builds the ordered list of views for an appointment screen from the current booking, with every
 * view taken from the AppointmentComponentBuilder. The result depends on two inputs: whether the
 * booking belongs to a client (booking.isClient) and whether checkout has started. Those inputs
 * select the communication text and the payment sections shown. The list order is the order of the
 * add calls. The booking must be non-null before getViews runs, because most reads use !!.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.factory_modules

import android.view.View

import com.gallatro.usalinksystem.gallatro.R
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
import kotlin.math.absoluteValue

/**
 * The booking is mutable through the interface, so each call to getViews reads its current state;
 * checkoutStarted is fixed for the module's lifetime.
 */
class AppointmentLiveModule(
        override var booking: Booking?,
        val apptComponentBuilder: AppointmentComponentBuilder,
        val checkoutStarted: Boolean
) : AppointmentViewFactoryModule {

    override fun getViews(): MutableList<View> {
        val listOfViews = mutableListOf<View>()

        val amountPaidAsapSurcharge = if (booking!!.serviceEdited) booking!!.amountPaidAsapSurcharge else booking!!.asapSurcharge.toDollars()

        listOfViews.add(apptComponentBuilder.getHeaderView())
        listOfViews.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        // The cast throws ClassCastException if the builder returns any other view type.
        val view = apptComponentBuilder.getCommunicationView() as CommunicationView
        view.addEmptySpace()

        // Inside with(view), context is the communication view's own context, used to resolve the
        // string resources.
        with (view) {
            // The client branch wins even when checkoutStarted is true, so only pros ever see the
            // checkout or pre-checkout text.
            if (booking!!.isClient) {
                addTitleLabel(context.getString(R.string.id_191348))
                addSubtitleLabel(context.getString(R.string.id_191349))
                addEmptySpace()
                addSubtitleLabel(context.getString(R.string.id_191350))
            } else if (checkoutStarted) {
                addTitleLabel(context.getString(R.string.id_191306))

                addSubtitleLabel(context.getString(R.string.id_191443))
                addEmptySpace()
                addTitleLabel(context.getString(R.string.id_191444))
                addSubtitleLabel(context.getString(R.string.id_191445))
            } else {
                addTitleLabel(context.getString(R.string.id_191428))
                addSubtitleLabel(context.getString(R.string.id_191429))
                addEmptySpace()
                addSubtitleLabel(context.getString(R.string.id_191431))
                addEmptySpace()
                addTitleLabel(context.getString(R.string.id_191432), drawableStart = R.drawable.ic_stopwatch)
                addSubtitleLabel(context.getString(R.string.id_191433,
                        context.getString(R.string.id_191496)))
                addEmptySpace()
                addSimpleTitleLabel(context.getString(R.string.id_191308), true)
                addEmptySpace(8)
                addTitleLabel(context.getString(R.string.id_191309), true)
                addEmptySpace(8)
                addSimpleTitleLabel(context.getText(R.string.id_191310))
            }

            addEmptySpace()
        }

        listOfViews.add(view)
        listOfViews.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // The amount-paid block appears only for a pro after checkout starts; it nests the service
        // list and totals inside one AmountPaidView.
        if (checkoutStarted && !booking!!.isClient) {
            val amountPaidView = apptComponentBuilder.getApptAmountPaidView() as AmountPaidView
            amountPaidView.addChildView(apptComponentBuilder.getServiceListView())

            if (booking?.isAsap == true) {
                with(amountPaidView) {
                    addChildView(apptComponentBuilder.getSubtotalView())
                    addChildView(apptComponentBuilder.getDividerView())
                    addChildView(apptComponentBuilder.getAsapView(
                            amountPaidAsapSurcharge.getFormattedTotal()))
                    addChildView(apptComponentBuilder.getDividerView())
                }
            }

            // A literal label is passed here, while the other text comes from string resources.
            amountPaidView.addChildView(
                    apptComponentBuilder.getSubtotalView("Amount paid", booking?.amountPaid))
            amountPaidView.addChildView(
                    apptComponentBuilder.getDividerView())

            listOfViews.add(amountPaidView)
            listOfViews.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        }

        // getPaymentHistoryView can return null, and then it is skipped; the removal view is
        // always added for clients.
        if (booking?.isClient == true) {
            apptComponentBuilder.getPaymentHistoryView()?.let { listOfViews.add(it) }
            listOfViews.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        // This block runs for clients as well, whenever checkout has started and services were
        // edited.
        if (checkoutStarted && booking!!.serviceEdited) {
            // Net change from edits, for example 50 added minus 20 removed gives 30; it feeds the
            // ASAP subtotal and surcharge, not the final total.
            val amountDue = booking!!.amountAddedServices - booking!!.amountRemovedServices

            val balanceView = apptComponentBuilder.getApptBalanceView() as BalanceView

            if (displayServicesAdded) balanceView.addChildView(apptComponentBuilder.getAddedServiceView(booking?.servicesAdded))
            if (displayServicesRemoved) balanceView.addChildView(apptComponentBuilder.getRemovedServiceView(booking?.servicesRemoved))

            if (booking!!.isAsap == true) {
                // The surcharge shown in this section is derived from amountDue via
                // extractPercent, not from the booking's stored surcharge.
                val asapSurcharge = amountDue.extractPercent(20.0)
                balanceView.addChildView(apptComponentBuilder.getSubtotalView(subtotalValue = amountDue))
                balanceView.addChildView(apptComponentBuilder.getDividerView())
                balanceView.addChildView(apptComponentBuilder.getAsapView(asapSurcharge.getFormattedTotal()))
                balanceView.addChildView(apptComponentBuilder.getDividerView())
            }

            // proTotal and holdAmount are asserted non-null and throw if either is missing.
            val newAmountDue = (booking!!.proTotal!!.toDollars() - booking!!.holdAmount!!.toDollars())
            // A negative difference is shown as a refund
            val title = if (newAmountDue >= 0) R.string.amount_due else R.string.refund

            // With proTotal 120.0 and holdAmount 150.0, newAmountDue is -30.0, so the refund title
            // is chosen and 30.0 is passed as the unsigned amount.
            balanceView.addChildView(apptComponentBuilder.getServiceTotalView(newAmountDue.absoluteValue, title, TotalType.AmountDue))

            listOfViews.add(balanceView)
        }

        // Before checkout, the service list and edit summaries go directly into the top-level list
        // rather than into a container view.
        if (!checkoutStarted) {
            listOfViews.add(apptComponentBuilder.getServiceListView())

            if (displayServicesAdded) listOfViews.add(apptComponentBuilder.getAddedServiceView(booking?.servicesAdded))
            if (displayServicesRemoved) listOfViews.add(apptComponentBuilder.getRemovedServiceView(booking?.servicesRemoved))

            if (booking?.isAsap == true) {
                listOfViews.add(apptComponentBuilder.getSubtotalView(
                        "Subtotal", booking!!.bookingSubtotal))
                listOfViews.add(apptComponentBuilder.getDividerView())
                // Unlike the checkout paths, no formatted surcharge is passed here, so the
                // builder's default applies.
                listOfViews.add(apptComponentBuilder.getAsapView())
                listOfViews.add(apptComponentBuilder.getDividerView())
            }
        }

        if (booking?.isClient == false && checkoutStarted) {
            listOfViews.add(apptComponentBuilder.getDividerView())
            listOfViews.add(apptComponentBuilder.getApptSignatureView())
        } else {
            // Every case except a pro at checkout ends with the service total; clients also get a
            // closing divider.
            listOfViews.add(apptComponentBuilder.getServiceTotalView())
            if (booking!!.isClient) listOfViews.add(apptComponentBuilder.getDividerView())
        }

        // The payment method view requires all three conditions: no checkout yet, a client booking
        // and an existing pre-authorization.
        if (!checkoutStarted && booking!!.isClient && booking!!.hasPaymentMethodPreAuthorization)
            listOfViews.add(apptComponentBuilder.getApptPaymentMethodView())

        return listOfViews
    }
}
