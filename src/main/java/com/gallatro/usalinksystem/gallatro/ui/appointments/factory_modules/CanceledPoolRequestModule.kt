/*
 * Builds the ordered view list for a canceled pool request in the same layout as the
 * direct-request module, with pool-specific details. The client branch reports how many pros
 * submitted, and the pro branch adds the submission time. The ASAP block appears under a rule
 * that, for pros, depends on whether they submitted an offer. Its surcharge comes from the
 * asapSurcharge getter, which picks between the pro offer's amount and the booking's own. The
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
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

class CanceledPoolRequestModule(
    override var booking: Booking?,
    val apptComponentBuilder: AppointmentComponentBuilder
) : AppointmentViewFactoryModule {

    private val asapSurcharge: String?
        get() {
            var asapSurcharge: String? = null
            if (booking!!.isProSubmitted && !booking!!.isClient) {
                asapSurcharge = getFormattedTotal((booking!!.proOffer!!.asapSurcharge ?: 0).toDollars())
            } else {
                asapSurcharge = booking!!.bookingAsapSurcharge
            }
            return asapSurcharge
        }

    override fun getViews() = mutableListOf<View>().apply {
        add(apptComponentBuilder.getHeaderView())
        add(apptComponentBuilder.getDividerView(DividerPaddingType.WithoutPadding))
        (apptComponentBuilder.getCommunicationView() as CommunicationView).apply {
            addEmptySpace()
            // show what client sees
            if (booking!!.isClient) {
                addTitleLabel(context.getString(R.string.id_191372))
                addSubtitleLabel(context.getString(R.string.id_191630))
                addEmptySpace()
                // Zero submitted pros gets its own label, and any other count is passed as a
                // format argument.
                if (booking!!.totalSubmittedPro == 0) {
                    addTitleLabel(context.getString(R.string.id_191823))
                } else {
                    addTitleLabel(
                        context.getString(
                            R.string.id_191657,
                            booking!!.totalSubmittedPro
                        )
                    )
                }
                addEmptySpace()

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
                addEmptySpace()
                // Only the pro-side branch shows when the booking was submitted.
                addSubmittedTime(booking!!)

            }
            addEmptySpace()
            add(this)
        }
        add(apptComponentBuilder.getDividerView())
        add(apptComponentBuilder.getLocationView(booking!!.isClient, booking!!.isClient))
        add(apptComponentBuilder.getDividerView())
        add(apptComponentBuilder.getServiceListView())
        // Because && binds tighter than ||, clients follow isAsap, pros who submitted follow
        // isAsapProOffer, and other pros follow isAsap. For example, a pro with isProSubmitted
        // true, isAsapProOffer false and isAsap true sees no ASAP block.
        if (booking!!.isClient && booking?.isAsap == true ||
            !booking!!.isClient && (booking!!.isProSubmitted && booking!!.isAsapProOffer ||
                    !booking!!.isProSubmitted && booking?.isAsap == true)) {
            add(
                apptComponentBuilder.getSubtotalView(
                    subtotalValue = booking!!.bookingSubtotal,
                    subtitleAlign = SubtotalView.SubtotalAlignment.Left
                )
            )
            add(apptComponentBuilder.getDividerView())
            // Passes the viewer-dependent surcharge computed by asapSurcharge.
            add(apptComponentBuilder.getAsapView(asapSurcharge))
            add(apptComponentBuilder.getDividerView())
        }
        add(apptComponentBuilder.getServiceTotalView())
        // The payment-method view and its divider are added only for a client viewer when
        // reviewNeeded is true.
        val showPaymentMethod =
            booking?.reviewNeeded == true && booking?.isClient == true
        if (showPaymentMethod) {
            add(apptComponentBuilder.getDividerView())
            add(apptComponentBuilder.getApptPaymentMethodView())
        }
    }
}
