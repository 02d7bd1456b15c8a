/*
 * Builds the ordered list of views for a pending direct request, with text and sections depending
 * on whether the viewer is the client. getViews adds the header, communication labels, location,
 * services, an ASAP subtotal block when the booking is ASAP, the service total and, for clients,
 * payment blocks. Each section comes from the shared AppointmentComponentBuilder in display order,
 * and booking must be non-null before the call because of the !! dereferences.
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

internal class PendingDirectRequestModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder
) : AppointmentViewFactoryModule {

    override fun getViews(): List<View> {
        val views = mutableListOf<View>()

        // header
        views.add(apptComponentBuilder.getHeaderView())

        // bottom divider
        views.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // Communications
        with(apptComponentBuilder.getCommunicationView() as CommunicationView) {
            addEmptySpace()

            addTitleLabel(context.getString(R.string.id_191369))

            // A when on a Boolean with both branches covers every case, so each viewer gets
            // exactly one set of labels under the shared title.
            when (booking!!.isClient) {
                true -> {
                    addSubtitleLabel(context.getString(R.string.id_191292))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191293))
                }

                false -> {
                    // The pro branch adds an extra subtitle after its second title, which the
                    // client branch does not have.
                    addSubtitleLabel(context.getString(R.string.id_191394))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191395))

                    addSubtitleLabel(context.getString(R.string.id_191396))
                }
            }

            addEmptySpace()

            views.add(this)
        }

        // bottom divider
        views.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // location card
        views.add(apptComponentBuilder.getLocationView(true, booking!!.isClient))
        // Only the client gets the extra location details card under the location view.
        if (booking!!.isClient) views.add(apptComponentBuilder.getLocationDetailsView())

        // bottom divider
        views.add(apptComponentBuilder.getDividerView())

        // services list
        views.add(apptComponentBuilder.getServiceListView())

        // subtotal container and ASAP card
        if (booking?.isAsap == true) {
            // subtotal container
            with(apptComponentBuilder) {
                views.apply {
                    // Unlike the expired pool module, no subtotal value is passed, so the
                    // builder's default is used, and the ASAP view gets no surcharge argument.
                    add(getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))

                    // bottom divider
                    add(getDividerView())

                    // ASAP card
                    add(getAsapView())

                    // bottom divider
                    add(getDividerView())
                }
            }
        }

        // service total
        apptComponentBuilder.getServiceTotalView().apply { views.add(this) }

        // Every client gets the payment blocks here, with no review check; payment history is
        // added before the payment method, the reverse of the expired pool module, and is skipped
        // when the builder returns null.
        if (booking?.isClient == true) {
            // bottom divider
            views.add(apptComponentBuilder.getDividerView())

            // Payment history
            apptComponentBuilder.getPaymentHistoryView()?.let { views.add(it) }

            // Default payment method
            views.add(apptComponentBuilder.getApptPaymentMethodView())

            // removal of the preauthorized payment
            views.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        return views
    }
}
