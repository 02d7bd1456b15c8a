package com.gallatro.usalinksystem.gallatro.domain.models

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation
import com.gallatro.usalinksystem.gallatro.utils.DateTimeHelper
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.asTimeString
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.dayDiff
import com.gallatro.usalinksystem.gallatro.utils.extractPercent
import com.gallatro.usalinksystem.gallatro.utils.getDayRepresentation
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getPriceTagRepresentation
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.yearDiff
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.Serializable
import org.joda.time.DateTime

/**
 * An appointment as the server sends it (api/appt). Amounts are in cents, dates are epoch
 * milliseconds. The members below the constructor are derived from these fields and from the
 * signed-in user, so the same booking reads differently for its client and for its pro.
 */
data class Booking(
    var id: String? = null,
    var status: Int? = null,
    var serviceReceiver: String? = null,
    var serviceProvider: String? = null,
    var customer: UserSimpleData? = null,
    var pro: UserSimpleData? = null,
    var location: Address? = null,
    var locationDetails: AdditionalLocationInformation? = null,
    var startDate: Long? = null,
    var poolEndDate: Long? = null,
    var anyDate: Boolean? = null,
    var dayTime: List<String>? = null,
    var exp: Long? = null,
    @SerializedName("asap")
    var isAsap: Boolean? = null,
    var asapSurcharge: Int = 0,
    var maxPrice: Int? = null,
    var services: ArrayList<ProRegServiceModel>? = null,
    var initialServices: ArrayList<ProRegServiceModel>? = null,
    var servicesAdded: ArrayList<ProRegServiceModel>? = null,
    var servicesRemoved: ArrayList<ProRegServiceModel>? = null,
    var proServiceWithPrice: ArrayList<ProRegServiceModel>? = null,
    var pool: ArrayList<PoolModel>? = null,
    var reschedule: Reschedule? = null,
    var updateRequest: ApptUpdateRequest? = null,
    var clientTotal: Int? = null,
    var proTotal: Int? = null,
    var holdAmount: Int? = null,
    var discount: Int? = null,
    var tip: Int? = null,
    var payments: ArrayList<PaymentsHistory> = arrayListOf(),
    @Transient var payout: Payout? = null,
    var clientReview: Review? = null,
    var proReview: Review? = null,
    var reviewNeeded: Boolean? = null,
    var clientStrike: ArrayList<UserStrike> = arrayListOf(),
    var proStrike: ArrayList<UserStrike> = arrayListOf(),
    var unreadByClient: Boolean? = null,
    var unreadByPro: Boolean? = null,
    var actionNeeded: Boolean? = null,
    var declineReason: String? = null,
    var expReason: String? = null,
    var mask: String? = null,
    var paymentDisclosure: String? = null,
) : Serializable {

    // Role of the signed-in user in this booking

    val isClient: Boolean
        get() = serviceReceiver != null && serviceReceiver == DataManager.currentSession?.user?.userId

    val isProvider: Boolean
        get() = serviceProvider != null && serviceProvider == DataManager.currentSession?.user?.userId

    /** The other party's name: the pro for a client, the customer for the pro. */
    val name: String?
        get() = if (isClient) pro?.name else customer?.name

    val avatar: String
        get() = "https://media.example/" + (if (isClient) pro?.avatar else customer?.avatar)

    val bookingRating: Float
        get() = (if (isClient) pro?.rating else customer?.rating) ?: 0f

    /** A client sees the pro once one is assigned, otherwise how far the pool request got. */
    val poolUserTitle: String
        get() = pro?.name?.capitalizeWords()
            ?: if (totalSubmittedPro == 0) "Pool request" else "$totalSubmittedPro pros available"

    // State

    val isPoolRequest: Boolean
        get() = status in BookingHelper.poolStatuses

    val isPoolAsap: Boolean
        get() = isPoolRequest && isAsap == true

    /** A pool request for one given time, as opposed to any date or a date range. */
    val isSpecificTime: Boolean
        get() = anyDate != true && poolEndDate == null

    /** Accepted and starting within two hours (or already due). */
    val isUpcoming: Boolean
        get() = status == AppointmentStatus.AcceptedAppointment.id &&
                ((startDate ?: 0L) - DateTime.now().millis) <= 7200000L

    val isInactiveState: Boolean
        get() = status in inactiveStatuses

    val serviceEdited: Boolean
        get() = !servicesAdded.isNullOrEmpty() || !servicesRemoved.isNullOrEmpty()

    val canAccessPaymentMethod: Boolean
        get() = isClient && !isInactiveState && status != AppointmentStatus.CompletedAppointment.id

    /** A payment held on the card but neither captured nor refunded yet. */
    val hasPaymentMethodPreAuthorization: Boolean
        get() = payments.any { it.captured != true && it.refunded != true }

    // Pool offers

    /** The signed-in pro's own offer in the pool. */
    val proOffer: PoolModel?
        get() = pool?.firstOrNull { it.id == DataManager.currentSession?.user?.userId }

    val isProSubmitted: Boolean
        get() = proOffer != null

    val isAsapProOffer: Boolean
        get() = proOffer?.asap == true

    val totalSubmittedPro: Int
        get() = pool?.distinctBy { it.id }?.size ?: 0

    /** Services a pro offers for this pool request: those they can perform. */
    val poolRequestService: List<ProRegServiceModel>?
        get() = (proServiceWithPrice ?: services)?.filter { it.isNotAccessibleForPro != true }

    // Amounts in dollars

    val bookingSubtotal: Double
        get() = (proServiceWithPrice ?: services).sumAmount()

    val initialServicesTotal: Double
        get() = initialServices.sumAmount()

    val amountAddedServices: Double
        get() = servicesAdded.sumAmount()

    val amountRemovedServices: Double
        get() = servicesRemoved.sumAmount()

    val amountUpdateRequestAddedServices: Double
        get() = updateRequest?.servicesAdded.sumAmount()

    val amountUpdateRequestRemovedServices: Double
        get() = updateRequest?.servicesRemoved.sumAmount()

    /** The total the signed-in side deals with: charged to the client, or earned by the pro. */
    val bookingTotal: Double
        get() = ((if (isClient) clientTotal else proTotal)?.toDollars())
            ?: (bookingSubtotal + asapSurcharge.toDollars())

    val bookingAsapSurcharge: String
        get() = asapSurcharge.toDollars().getFormattedTotal()

    val discountTotal: Double
        get() = (discount ?: 0).toDollars()

    /** The amount held on the client's card when the appointment started. */
    val amountPaid: Double?
        get() = holdAmount?.toDollars()

    /** The ASAP surcharge on the services that were paid before they were edited. */
    val amountPaidAsapSurcharge: Double
        get() = if (isAsap == true) initialServicesTotal.extractPercent(ASAP_PERCENT) else 0.0

    val maxPriceRepresentation: String
        get() = (maxPrice ?: 2).getPriceTagRepresentation()

    val priceTagRepresentation: String
        get() = maxPriceRepresentation

    // Dates

    val date: DateTime?
        get() = startDate?.let { DateTime(it) }

    val dayRepresentation: Int?
        get() = date?.getDayRepresentation()

    val appointmentDayTitle: String
        get() {
            val start = startDate ?: return "Any date"
            val now = DateTime.now().millis
            return when {
                dayDiff(now, start) in 0..1 -> DateTime(start).toString("EEEE")
                yearDiff(now, start) == 0 -> start.asDateString("EEE, MMM dd")
                else -> start.asDateString("EEE, MMM dd, YYYY")
            }
        }

    val scheduleStart: String?
        get() = startDate?.asTimeString()

    val rescheduleDateRepresentation: String?
        get() = reschedule?.date?.let { "${DateTimeHelper().getDateTitleFrom(it)} ${it.asTimeString()}" }

    val stringDateAndTime: String
        get() {
            val start = startDate ?: return "Any date"
            val end = if (isAsap == true) start + 1800000L else null
            return DateTimeHelper().getLongDateTitleFrom(start) + "\n" + start.asTimeString() +
                    (end?.let { " - ${it.asTimeString()}" } ?: "")
        }

    // Request expiration

    val shouldShowExpirationMessage: Boolean
        get() = status in BookingHelper.getPendingStatuses() && (exp ?: 0L) > DateTime.now().millis

    val requestExpirationMessage: String?
        get() = BookingHelper.getDatePeriodExpiration(exp, "Request")

    @JvmName("requestExpirationMessageValue")
    fun getRequestExpirationMessage(): String? = requestExpirationMessage

    /**
     * Mends what the server may not have settled yet: a pending request past its expiration is
     * shown as expired, and a request without a start (any date) takes its earliest offer or its
     * expiration, so lists can order it by date.
     */
    fun setupBookingForEdgeCaseIfNecessary() {
        if ((exp ?: Long.MAX_VALUE) <= DateTime.now().millis) {
            when (status) {
                AppointmentStatus.PendingPoolRequest.id -> status = AppointmentStatus.ExpiredPoolRequest.id
                AppointmentStatus.PendingDirectRequest.id -> status = AppointmentStatus.ExpiredDirectRequest.id
            }
        }
        if (startDate == null) {
            startDate = pool?.mapNotNull { it.date }?.minOrNull() ?: exp ?: DateTime.now().millis
        }
    }

    companion object {
        private const val ASAP_PERCENT = 20.0

        private val inactiveStatuses = listOf(
            AppointmentStatus.CanceledPoolRequest.id,
            AppointmentStatus.ExpiredPoolRequest.id,
            AppointmentStatus.CanceledPendingDirectRequest.id,
            AppointmentStatus.ExpiredDirectRequest.id,
            AppointmentStatus.DeclinedAppointment.id,
            AppointmentStatus.AcceptedCanceledByClient.id,
        )

        /** Labels of the price tiers a pool request can cap its price at (1-based tiers). */
        val priceRanges: List<String> = (1..4).map { it.getPriceTagRepresentation() }

        @JvmName("priceRangesList")
        fun getPriceRanges(): List<String> = priceRanges

        /** The status groups offered by the appointments filter. */
        val apptStatuses: List<ClientFilterItem> = listOf(
            ClientFilterItem("PENDING", listOf(AppointmentStatus.PendingPoolRequest.id, AppointmentStatus.PendingDirectRequest.id), R.drawable.filled_circle_gray, null),
            ClientFilterItem("UPCOMING", listOf(AppointmentStatus.Upcoming.id), R.drawable.filled_circle_orange, null),
            ClientFilterItem("ACCEPTED", listOf(AppointmentStatus.AcceptedAppointment.id), R.drawable.filled_circle_orange, null),
            ClientFilterItem("RESCHEDULED", listOf(AppointmentStatus.PendingRescheduleRequest.id), R.drawable.filled_circle_gray, null),
            ClientFilterItem("DELAYED", listOf(AppointmentStatus.AppointmentDelayed.id), R.drawable.filled_circle_yellow, null),
            ClientFilterItem("LIVE", listOf(AppointmentStatus.AppointmentLive.id, AppointmentStatus.PendingServiceUpdateRequest.id), R.drawable.filled_circle_green, null),
            ClientFilterItem("CHECK OUT", listOf(AppointmentStatus.Checkout.id), R.drawable.filled_circle_gray, null),
            ClientFilterItem("COMPLETED", listOf(AppointmentStatus.CompletedAppointment.id), R.drawable.filled_circle_black, null),
            ClientFilterItem("DECLINED", listOf(AppointmentStatus.DeclinedAppointment.id), R.drawable.filled_circle_red, null),
            ClientFilterItem("EXPIRED", listOf(AppointmentStatus.ExpiredPoolRequest.id, AppointmentStatus.ExpiredDirectRequest.id), R.drawable.filled_circle_red, null),
            ClientFilterItem("CANCELED", listOf(AppointmentStatus.CanceledPoolRequest.id, AppointmentStatus.CanceledPendingDirectRequest.id, AppointmentStatus.AcceptedCanceledByClient.id), R.drawable.filled_circle_red, null),
        )

        private fun List<ProRegServiceModel>?.sumAmount(): Double = this?.sumOf { it.amount() } ?: 0.0
    }
}

/**
 * Input must match one of these ranges exactly; anything else throws IOException, as a parse
 * failure would.
 */
fun String.toDayPart() : DayPart {
    return when (this) {
        "4:00-8:00" -> DayPart.EarlyMorning
        "8:00-18:00" -> DayPart.DayTime
        "18:00-22:00" -> DayPart.LateNight
        "22:00-4:00" -> DayPart.WeeHours
        else -> throw IOException("Invalid day part")
    }
}
