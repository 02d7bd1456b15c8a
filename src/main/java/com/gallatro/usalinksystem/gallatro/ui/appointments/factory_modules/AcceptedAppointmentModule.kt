/*
 * Builds the ordered list of views for one booking in its accepted state. It takes each section
 * from the injected AppointmentComponentBuilder and fills the communication section here. getViews
 * is the only entry point: it picks client or pro wording from booking.isClient, then splits on
 * booking.isUpcoming. For bookings that are not upcoming, it also splits on whether a reschedule
 * exists and who made it. The private helpers only append labels, spaces and a tips button to the
 * CommunicationView they receive, and they chain so that every branch's labels end with
 * setupCommunicationTransactionView.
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
import org.joda.time.DateTime

/**
 * booking is nullable in the type, but getViews dereferences it with !! from the start, so it must
 * be set before views are requested; it is re-read on every call.
 */
class AcceptedAppointmentModule(
        override var booking: Booking?,
        val apptComponentBuilder: AppointmentComponentBuilder
): AppointmentViewFactoryModule {
    /**
     * Returns views in display order: header, unpadded divider, communication block, location,
     * services, the optional ASAP block, total, then the client-only payment section.
     */
    override fun  getViews(): List<View> {
        val list = arrayListOf<View>()
        list.add(apptComponentBuilder.getHeaderView(true))
        list.add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))

        (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {

            addEmptySpace()

            if (booking!!.isClient) {
                // Compares epoch milliseconds, and the && keeps startDate from being read unless
                // the booking is upcoming. For example, a start at 10:00 with now at 10:03 gives
                // −180000 ms, which is below 0, so isLate is true as soon as the start time
                // passes.
                val isLate = booking!!.isUpcoming && (booking!!.startDate!! - DateTime.now().millis) < 0

                if (booking!!.isUpcoming) {
                    if (isLate) {
                        addTitleLabel(context.getString(R.string.id_191825))
                        addSubtitleLabel(context.getString(R.string.id_191826))
                        addEmptySpace()

                        addTitleLabel(context.getString(R.string.id_191305))
                        addSubtitleLabel(context.getString(R.string.id_191827))
                    } else {
                        addTitleLabel(context.getString(R.string.id_191328))
                        addEmptySpace()
                        addSubtitleLabel(context.getString(R.string.id_191831))
                    }
                    // Both upcoming client variants end with the transaction block and no tips
                    // button.
                    setupCommunicationTransactionView(this)
                } else {
                    // A client booking that is not upcoming gets reschedule-dependent text plus
                    // tips.
                    setupAcceptedCommunicationClientView(this)
                }
            } else {
                //pro
                val isLate5Min = booking!!.isUpcoming && (DateTime.now().millis - booking!!.startDate!!) >= 300000
                if (booking!!.isUpcoming) {
                    // For pros, the late wording needs at least 300000 ms (five minutes) past the
                    // start. With a start at 10:00 and now at 10:03, the gap is 180000 ms, so the
                    // else branch runs, although the client side already counts this booking as
                    // late.
                    when {
                        isLate5Min -> {
                            addTitleLabel(context.getString(R.string.id_191333))
                            addSubtitleLabel(context.getString(R.string.id_191334))
                        }
                        else -> {
                            addTitleLabel(context.getString(R.string.id_191418))
                            addSubtitleLabel(context.getString(R.string.id_191419))
                        }
                    }
                    // Every upcoming pro booking gets this second label pair, followed by the tips
                    // button and the transaction block.
                    addEmptySpace()
                    addTitleLabel(context.getString(R.string.id_191420))
                    // The inner string resource is resolved first and passed as the format
                    // argument of the outer one.
                    addSubtitleLabel(context.getString(R.string.id_191421, context.getString(R.string.id_191493)))
                    setupCommunicationTipAndTransactionView(this)
                } else {
                    setupAcceptedCommunicationProView(this)
                }
            }
            // Trailing space after whichever branch ran, so the block always ends padded before
            // the next divider.
            addEmptySpace()

            list.add(this)
        }

        list.add(apptComponentBuilder.getDividerView())

        list.add(apptComponentBuilder.getLocationView(true, true))
        // Location details are shown to clients only.
        if (booking!!.isClient) list.add(apptComponentBuilder.getLocationDetailsView())

        list.add(apptComponentBuilder.getDividerView())
        list.add(apptComponentBuilder.getServiceListView())

        // ASAP bookings get a left-aligned subtotal and an ASAP section, each followed by a
        // divider, ahead of the service total.
        if (booking?.isAsap == true) {
            list.add(apptComponentBuilder.getSubtotalView(subtitleAlign = SubtotalView.SubtotalAlignment.Left))
            list.add(apptComponentBuilder.getDividerView())
            list.add(apptComponentBuilder.getAsapView())
            list.add(apptComponentBuilder.getDividerView())
        }
        list.add(apptComponentBuilder.getServiceTotalView())
        if (booking?.isClient == true) {
            list.add(apptComponentBuilder.getDividerView())
            // The builder may return null for payment history; in that case nothing is added and
            // no divider is removed.
            apptComponentBuilder.getPaymentHistoryView()?.let { list.add(it) }
            list.add(apptComponentBuilder.getRemovalPreauthorizedPaymentView())
            list.add(apptComponentBuilder.getApptPaymentMethodView())
        }
        return list
    }

    /**
     * Three cases: no reschedule, a reschedule whose date equals the current startDate, or one
     * with any other date. The last two expect reschedule.date, startDate and reschedule.isPro to
     * be non-null.
     */
    private fun setupAcceptedCommunicationClientView(communicationView: CommunicationView) {
        when {
            booking!!.reschedule == null -> {
                communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191306), drawableStart = R.drawable.ic_success)
                communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191307))
                communicationView.addEmptySpace()
                setupCommunicationTransactionView(communicationView)
            }
            // Equal millisecond values mean the booking's start already matches the reschedule
            // date. Only a reschedule not made by the pro adds explanatory labels here.
            booking!!.reschedule!!.date!! == booking!!.startDate!! -> {
                if(!booking!!.reschedule!!.isPro!!) {
                    communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191320))
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191321))
                    communicationView.addEmptySpace()
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191322))
                }
                setupCommunicationTipAndTransactionView(communicationView)
            }
            else -> {
                // The date differs from startDate; again, only a non-pro reschedule adds labels,
                // and tips always follow.
                if (!booking!!.reschedule!!.isPro!!) {
                    communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191323))
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191324))
                    communicationView.addEmptySpace()
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191325))
                    communicationView.addEmptySpace()
                }
                setupCommunicationTipAndTransactionView(communicationView)
            }
        }
    }

    /**
     * Mirrors the client helper for pros, but here the labels shown depend on isPro, and the pro
     * also sees text when the client rescheduled.
     */
    private fun setupAcceptedCommunicationProView(communicationView: CommunicationView) {
        when {
            booking!!.reschedule == null -> {
                communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191306), drawableStart = R.drawable.ic_success)
                // A null pool counts as size 0 and selects the first subtitle.
                communicationView.addSubtitleLabel(if ((booking!!.pool?.size ?: 0) == 0) {
                    communicationView.context.getString(R.string.id_191307)
                } else {
                    communicationView.context.getString(R.string.id_191281)
                })
                communicationView.addEmptySpace()
                // This sequence (the preceding space, the label pair, a space and the tips button)
                // matches setupCommunicationTipAndTransactionView step for step.
                communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191406))
                communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191407))
                communicationView.addEmptySpace()
                communicationView.addTipsButton()
                setupCommunicationTransactionView(communicationView)
            }
            booking!!.reschedule!!.date!! == booking!!.startDate!! -> {
                if(booking!!.reschedule!!.isPro!!) {
                    communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191320), drawableStart = R.drawable.ic_success)
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191410))
                } else {
                    communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191326))
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191327))
                }
                communicationView.addEmptySpace()
                communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191322))
                setupCommunicationTipAndTransactionView(communicationView)
            }
            else -> {
                // The extra label pair appears only when the pro made the reschedule. The spacing
                // and subtitle below are added in either case.
                if(booking!!.reschedule!!.isPro!!){
                    communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191323))
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191411))
                    communicationView.addEmptySpace()
                    communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191325))
                }
                communicationView.addEmptySpace()
                communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191322))
                setupCommunicationTipAndTransactionView(communicationView)
            }
        }
    }

    /**
     * Appends a tips section (leading space, label pair, space, tips button) and then always the
     * transaction block.
     */
    private fun setupCommunicationTipAndTransactionView(communicationView: CommunicationView) {
        communicationView.addEmptySpace()
        communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191406))
        communicationView.addSubtitleLabel(communicationView.context.getString(R.string.id_191407))
        communicationView.addEmptySpace()
        communicationView.addTipsButton()
        setupCommunicationTransactionView(communicationView)
    }

    /**
     * Ends every communication path. It uses explicit 8-unit spaces between lines, and the last
     * label uses getText, so any styling in that resource is kept rather than flattened to a plain
     * String.
     */
    private fun setupCommunicationTransactionView(communicationView: CommunicationView) {
        communicationView.addEmptySpace()
        communicationView.addSimpleTitleLabel(communicationView.context.getString(R.string.id_191308), true)
        communicationView.addEmptySpace(8)
        communicationView.addTitleLabel(communicationView.context.getString(R.string.id_191309), true)
        communicationView.addEmptySpace(8)
        communicationView.addSimpleTitleLabel(communicationView.context.getText(R.string.id_191310))
    }
}
