/*
 * Contract for the per-status appointment modules: each builds its own list of views, while the
 * default properties derive display flags from the booking and from whether the viewer is the
 * client.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.view.View

import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.utils.daysTillNow

interface AppointmentViewFactoryModule
{
    var booking: Booking?

    fun getViews(): List<View>

    // The current side still has to review the other one
    val showCommunicationReview : Boolean
        get() {
            // Each side checks only its own review slot: a client looks at clientReview, a pro at
            // proReview.
            if (booking!!.isClient && booking!!.clientReview == null) return true

            if (!booking!!.isClient && booking!!.proReview == null) return true

            return false
        }

    val displayServicesAdded : Boolean
        get() {
            // A null booking or a null list counts as size zero, so the flag reads false instead
            // of throwing.
            val size = booking?.servicesAdded?.size ?: 0
            if (size > 0) return true
            return false
        }

    val displayServicesRemoved : Boolean
        get() {
            val size = booking?.servicesRemoved?.size ?: 0
            if (size > 0) return true
            return false
        }

    val showReviewView : Boolean
        get() {
            // If both reviews exist, the view shows at once. Otherwise the other side's review
            // shows alone once daysTillNow of its time reaches 7. For example, a client sees a pro
            // review that is 8 days old but not one that is 6 days old. The !! calls throw on a
            // null booking or review time.
            if (booking!!.proReview != null && booking!!.clientReview != null) return true

            if (booking!!.proReview != null && booking!!.isClient) {
                if ((daysTillNow(booking!!.proReview!!.at!!)) >= 7) return true
            }

            if (booking!!.clientReview != null && !booking!!.isClient) {
                if ((daysTillNow(booking!!.clientReview!!.at!!)) >= 7) return true
            }

            return false
        }
}
