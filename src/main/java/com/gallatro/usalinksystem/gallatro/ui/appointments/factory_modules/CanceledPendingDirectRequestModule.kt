/*
 * Builds the ordered view list for a canceled pending direct appointment from
 * AppointmentComponentBuilder components: header, full-width divider, a communication block whose
 * labels depend on whether the viewer is the client, then location, services, an optional ASAP
 * block, the service total and, for a client with a review needed, a payment-method view. The
 * booking must be non-null before getViews runs.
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

class CanceledPendingDirectRequestModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder
) : AppointmentViewFactoryModule {

    /**
     * Every call requests fresh components from the builder and keeps them in the order they are
     * added.
     */
    override fun getViews() = mutableListOf<View>().apply {
        add(apptComponentBuilder.getHeaderView())
        add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {
            addEmptySpace()

            // show what client sees
            if (booking!!.isClient) {
                addTitleLabel(context.getString(R.string.id_191372))
                addSubtitleLabel(context.getString(R.string.id_191299))
                addEmptySpace()

                // The outer string takes a second resource string and the literal Client as its
                // format arguments.
                addSubtitleLabel(
                    context.getString(
                        R.string.id_191335, context.getString(
                            R.string.id_191300
                        ), "Client"
                    )
                )
                addEmptySpace()

                addTitleLabel(context.getString(R.string.id_191301))
                addSubtitleLabel(context.getString(R.string.id_191302))
            } else {
                addTitleLabel(context.getString(R.string.id_191303))
                addSubtitleLabel(context.getString(R.string.id_191721))
                addEmptySpace()

                addTitleLabel(context.getString(R.string.id_191305))
                addSubtitleLabel(context.getString(R.string.id_191298))
            }
            addEmptySpace()
            add(this)
        }
        add(apptComponentBuilder.getDividerView())
        // Both location flags take the same isClient value.
        add(apptComponentBuilder.getLocationView(booking!!.isClient, booking!!.isClient))
        add(apptComponentBuilder.getDividerView())
        add(apptComponentBuilder.getServiceListView())
        // With the safe call, a null booking or isAsap counts as false, so the subtotal, the ASAP
        // view and their dividers are skipped.
        if (booking?.isAsap == true) {
            add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            add(apptComponentBuilder.getDividerView())
            add(apptComponentBuilder.getAsapView())
            add(apptComponentBuilder.getDividerView())
        }
        // The payment method is shown only for a client viewer when reviewNeeded is true.
        val showPaymentMethod =
            booking?.reviewNeeded == true && booking?.isClient == true
        add(apptComponentBuilder.getServiceTotalView())
        if (showPaymentMethod) {
            add(apptComponentBuilder.getDividerView())
            add(apptComponentBuilder.getApptPaymentMethodView())
        }
    }
}
