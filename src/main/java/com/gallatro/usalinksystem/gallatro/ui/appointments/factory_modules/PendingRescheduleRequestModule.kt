/*
 * Assembles the ordered list of views shown for a booking with a pending reschedule request,
 * getting every piece from the supplied AppointmentComponentBuilder. The communication block is
 * the only part built here, with its labels chosen by two flags: whether the booking is viewed as
 * client and whether reschedule.isPro is true. After it come location, services and totals, with
 * ASAP rows added only for ASAP bookings and payment rows only for the client side.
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
import com.gallatro.usalinksystem.gallatro.utils.asDateString

/**
 * The booking is read only when getViews runs, so changing the booking field beforehand changes
 * the output.
 */
class PendingRescheduleRequestModule(userBooking: Booking?, val apptComponentBuilder: AppointmentComponentBuilder
) : AppointmentViewFactoryModule {

    /**
     * getViews needs booking, its reschedule and the reschedule date to be non-null, since the
     * communication block unwraps them with !! and throws otherwise.
     */
    override var booking: Booking? = userBooking

    override fun getViews(): MutableList<View> {
        val views = mutableListOf<View>()

        views.add(apptComponentBuilder.getHeaderView(true))
        views.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        // communication view
        var commView = apptComponentBuilder.getCommunicationView() as CommunicationView
        commView.apply {
            // Both format strings are read once and reused by all four branches, so each branch
            // prints the requested date twice, once per format.
            val dateFormat = context.getString(R.string.id_281021)
            val timeFormat = context.getString(R.string.id_151264)

            // The title depends on whether the request came from the viewing side or the other side
            fun addInitiatedByLabel(subtitle: String) {
                var initiator = context.getString(R.string.id_191311)
                // This picks the same-side label when the viewer started the request. For a client
                // viewing a pro request, true != true is false and id_191311 stays; for a pro
                // viewing a pro request, false != true is true and id_191316 is used.
                if (booking!!.isClient != (booking!!.reschedule!!.isPro == true)) {
                    initiator = context.getString(R.string.id_191316)
                }
                addTitleLabel(initiator)

                addSubtitleLabel(subtitle)
            }

            addEmptySpace()

            // The four branches differ only in their string ids; the layout of labels, spacers and
            // the two date lines is the same in each.
            if (booking!!.isClient) {
                // A null isPro counts as false here, so such a request takes the client-request
                // branch.
                if (booking!!.reschedule!!.isPro == true) {
                    // Reschedule request from the PRO
                    addInitiatedByLabel(context.getString(R.string.id_191312))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191313))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(dateFormat))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(timeFormat))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191314))
                    addSubtitleLabel(context.getString(R.string.id_191315))
                } else {
                    // Reschedule request from the Client
                    addInitiatedByLabel(context.getString(R.string.id_191317))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191313))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(dateFormat))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(timeFormat))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191318))
                    addSubtitleLabel(context.getString(R.string.id_191319))
                }
            } else {
                if (booking!!.reschedule!!.isPro == true) {
                    // Reschedule request from the PRO
                    addInitiatedByLabel(context.getString(R.string.id_191412))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191313))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(dateFormat))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(timeFormat))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191413))
                    addSubtitleLabel(context.getString(R.string.id_191414))
                } else {
                    // Reschedule request from the Client
                    addInitiatedByLabel(context.getString(R.string.id_191415))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191313))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(dateFormat))
                    addSubtitleLabel(booking!!.reschedule!!.date!!.asDateString(timeFormat))

                    addEmptySpace()

                    addTitleLabel(context.getString(R.string.id_191416))
                    addSubtitleLabel(context.getString(R.string.id_191417))
                }
            }
            // The closing spacer follows whichever branch ran, before the block is added to the
            // list.
            addEmptySpace()
        }
        views.add(commView)
        views.add(apptComponentBuilder.getDividerView())

        views.add(apptComponentBuilder.getLocationView(true, true))
        views.add(apptComponentBuilder.getDividerView())

        views.add(apptComponentBuilder.getServiceListView())

        // The safe call makes a null booking count as not ASAP, so these four views are skipped.
        if (booking?.isAsap == true) {
            views.add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            views.add(apptComponentBuilder.getDividerView())
            views.add(apptComponentBuilder.getAsapView())
            views.add(apptComponentBuilder.getDividerView())
        }

        views.add(apptComponentBuilder.getServiceTotalView())

        // The payment section is added only when isClient is true. A null payment history view is
        // left out, and the method and preauthorization views are still added.
        if (booking?.isClient == true) {
            views.add(apptComponentBuilder.getDividerView())
            apptComponentBuilder.getPaymentHistoryView()?.let { views.add(it) }

            views.add(apptComponentBuilder.getApptPaymentMethodView())
            views.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
        }

        // The list order is the order in which the views reach the caller.
        return views
    }
}
