/*
 * Maps each appointment status to a fixed numeric id and a display title. Because the class is
 * sealed, the when in getTitle is exhaustive, so adding a status without a title branch fails to
 * compile.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

sealed class AppointmentStatus(val id: Int) {

    // pool
    object PendingPoolRequest: AppointmentStatus(1)
    object CanceledPoolRequest: AppointmentStatus(2)
    object ExpiredPoolRequest: AppointmentStatus(5)

    // direct request
    object PendingDirectRequest: AppointmentStatus(3)
    object CanceledPendingDirectRequest: AppointmentStatus(4)
    object ExpiredDirectRequest: AppointmentStatus(7)

    object PendingServiceUpdateRequest: AppointmentStatus(13)

    object PendingRescheduleRequest: AppointmentStatus(9)

    object AcceptedAppointment: AppointmentStatus(6)
    object DeclinedAppointment: AppointmentStatus(8)
    object AppointmentDelayed: AppointmentStatus(10)
    object AcceptedCanceledByClient: AppointmentStatus(11)

    object AppointmentLive: AppointmentStatus(12)
    object CompletedAppointment: AppointmentStatus(15)
    object Checkout: AppointmentStatus(14)

    /**
     * Upcoming uses id 600, outside the 1 to 15 range the other statuses occupy.
     */
    object Upcoming: AppointmentStatus(600)


    /**
     * Several statuses share a title: CanceledPoolRequest and AcceptedCanceledByClient both give
     * Canceled, so a title cannot be mapped back to a single id.
     */
    fun getTitle(): String {
        return when(this) {
            PendingPoolRequest, PendingDirectRequest -> "Pending"
            CanceledPoolRequest, CanceledPendingDirectRequest, AcceptedCanceledByClient -> "Canceled"
            ExpiredPoolRequest, ExpiredDirectRequest -> "Expired"
            PendingRescheduleRequest -> "Rescheduled"
            DeclinedAppointment -> "Declined"
            // A pending service update request still reads as Live.
            AppointmentLive, PendingServiceUpdateRequest -> "Live"
            AppointmentDelayed -> "Delayed"
            Checkout -> "Checkout"
            CompletedAppointment -> "Completed"
            AcceptedAppointment -> "Accepted"
            Upcoming -> "Upcoming"
        }
    }

}
