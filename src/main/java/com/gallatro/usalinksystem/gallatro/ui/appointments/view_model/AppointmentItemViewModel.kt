/*
 * Holds one appointment booking and passes the user's actions on it to DataManager. Each
 * callback's outcome is turned into an ApptRequestState and emitted on a shared flow that the
 * screen collects. Discount figures are read from validDiscountResponse, and getDiscount and
 * getDiscountList combine them; finalizeCompletedAppt sends that list. Most actions read booking,
 * so it must be set first, for example by getSingleAppointment. sendOfferPoolRequest and
 * needAction force-unwrap booking and throw if it is still null.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.ConflictAppt
import com.gallatro.usalinksystem.gallatro.data.handlers.CustomError
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.DiscountModel
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.DiscountType
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.RatingDetail
import com.gallatro.usalinksystem.gallatro.utils.isAsapTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

const val asapCoefficient = 1.2

const val asapTax = 20

class AppointmentItemViewModel: ViewModel() {

    var booking: Booking? = null
    var reloadBooking = true

    /**
     * Hooks the view assigns. Within this class only onPromoChanged is invoked; the others are
     * just held for the view.
     */
    var paymentAgreement: ((Boolean) -> Unit)? = null
    var scrollDown: (() -> Unit)? = null
    var clearSignature: (() -> Unit)? = null
    var enableScroll: (() -> Unit)? = null
    var disableScroll: (() -> Unit)? = null
    var onPromoChanged: (() -> Unit)? = null

    /**
     * Sent as-is by completeLiveAppt, so it is null there if the view never set it.
     */
    var signatureBase64: String? = null

    /**
     * Every assignment fires onPromoChanged, including null or an unchanged value, so the view can
     * redraw totals.
     */
    var validDiscountResponse: ValidDiscountResponse? = null
        set(value) {
            field = value
            onPromoChanged?.invoke()
        }


    /**
     * Created with no replay or buffer, so a state emitted while nothing is collecting is dropped,
     * not delivered later.
     */
    var apptRequestState: MutableSharedFlow<ApptRequestState> = MutableSharedFlow()

    /**
     * Only the first promo counts. The value is 0.0 when the response, its promo list or that
     * entry is missing.
     */
    val promo: Double get() {
        return validDiscountResponse?.promos?.firstOrNull()?.amount ?: 0.0
    }

    val happyCredit: Int get() {
        return validDiscountResponse?.happy ?: 0
    }

    val giftCard: Int get() {
        return validDiscountResponse?.gift ?: 0
    }

    val tip: Int get() {
        return validDiscountResponse?.tip ?: 0
    }

    fun getPromoCode(): ValidDiscountResponse.Promo? {
        return validDiscountResponse?.promos?.firstOrNull()
    }

    /**
     * Sums the three discount sources; e.g. gift 10, happy credit 5 and promo 2.5 give 17.5.
     */
    fun getDiscount(): Double {
        return giftCard.toDouble()
            .plus(happyCredit)
            .plus(promo)

    }

    /**
     * Builds the list sent on finalize. Gift card and happy credit are included only when above
     * zero, and the promo entry carries its code, not an amount. E.g. gift 10, happy 0 and a promo
     * present give two entries: GiftCard and PromoCode.
     */
    fun getDiscountList(): List<DiscountModel> {
        val list = arrayListOf<DiscountModel>()
        if (giftCard > 0) list.add(DiscountModel(DiscountType.GiftCard.name, null, giftCard))
        if (happyCredit > 0) list.add(DiscountModel(DiscountType.HappyMoney.name, null, happyCredit))
        this.getPromoCode()?.let {
            list.add(DiscountModel(DiscountType.PromoCode.name, this.getPromoCode()?.promo, null))
        }
        return list
    }

    /**
     * Throws if booking is null. It is true only for the client side while the status id is
     * PendingServiceUpdateRequest.
     */
    val needAction: Boolean
        get() = booking!!.isClient && booking?.status == AppointmentStatus.PendingServiceUpdateRequest.id

    var questionList = arrayListOf<RatingDetail>()


    /**
     * Emits None to reset the state. The launch means this runs after init returns.
     */
    fun init() {
        viewModelScope.launch {
            apptRequestState.emit(ApptRequestState.None)
        }
    }


    /**
     * Any CustomError is shown as a removed appointment, and other non-success results are
     * ignored. On success, booking is replaced before RefreshView is emitted, so collectors read
     * the new booking.
     */
    fun getSingleAppointment(apptId: String) {
        DataManager.getSingleAppointment(apptId) { result ->
            when (result) {
                is CustomError -> {
                    viewModelScope.launch {
                        apptRequestState.emit(ApptRequestState.RemovedAppointment)
                    }
                }
                is Success<*> -> {
                    viewModelScope.launch {
                        booking = result.responseValue as Booking
                        apptRequestState.emit(ApptRequestState.RefreshView)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * booking and its startDate are force-unwrapped. The ASAP flag is derived from startDate
     * before sending.
     */
    fun sendOfferPoolRequest() {
        DataManager.sendOfferPoolRequest(
            booking!!.id,
            booking!!.startDate!!.isAsapTime(),
            booking!!.startDate,
            booking!!.poolRequestService,
        ) { result ->
            viewModelScope.launch {
                // Every non-success result becomes Error with the result's message and the default
                // title.
                when (result) {
                    is Success<*> -> {
                        apptRequestState.emit(ApptRequestState.DisplaySuccessView)
                    }
                    else -> {
                        apptRequestState.emit(ApptRequestState.Error(result.message))
                    }
                }
            }
        }
    }

    /**
     * decline is passed through unchanged, null by default. A ConflictAppt result is reported
     * apart from other failures.
     */
    fun acceptPendingDirectRequest(decline: Boolean? = null) {
        DataManager.acceptPendingDirectRequest(booking?.id, decline) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> {
                        apptRequestState.emit(ApptRequestState.DisplaySuccessView)
                    }
                    is ConflictAppt -> {
                        apptRequestState.emit(ApptRequestState.ConflictAppointment)
                    }
                    else -> {
                        apptRequestState.emit(ApptRequestState.Error(result.message))
                    }
                }
            }
        }
    }

    /**
     * True when any pool entry's id matches the current session user's id. It is false if booking,
     * pool or session is missing.
     */
    fun isAlreadySubmitted(): Boolean =
        booking?.pool?.any { it.id == DataManager.currentSession?.user?.userId } ?: false

    /**
     * Unlike most actions, a failure here also carries the result's title into Error.
     */
    fun startAcceptedAppt() {
        DataManager.startAcceptedAppt(booking?.id, true) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> apptRequestState.emit(ApptRequestState.ReloadView)
                    else -> apptRequestState.emit(ApptRequestState.Error(result.message, result.title))
                }
            }
        }
    }

    fun acceptRescheduleRequestForAcceptedAppt() {
        DataManager.acceptRescheduleRequestForAcceptedAppt(booking?.id) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> apptRequestState.emit(ApptRequestState.Success(SuccessViewType.RescheduleAccept))
                    else -> apptRequestState.emit(ApptRequestState.Error(result.message))
                }
            }
        }
    }

    fun delayAcceptedAppt() {
        // The delay is 900000 ms, i.e. 15 minutes, and success triggers ReloadView.
        DataManager.delayAcceptedAppt(booking?.id, 900000L) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> apptRequestState.emit(ApptRequestState.ReloadView)
                    else -> apptRequestState.emit(ApptRequestState.Error(result.message))
                }
            }
        }
    }

    /**
     * Sends the captured signature; success shows the Checkout success view.
     */
    fun completeLiveAppt() {
        DataManager.completeLiveAppt(booking?.id, signatureBase64) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> apptRequestState.emit(ApptRequestState.Success(SuccessViewType.Checkout))
                    else -> apptRequestState.emit(ApptRequestState.Error(result.message))
                }
            }
        }
    }

    /**
     * The accept flag picks both the request and which success view follows.
     */
    fun decideServiceUpdate(accept: Boolean) {
        DataManager.decideOnServiceUpdateRequestLiveAppt(booking?.id, accept) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> {
                        if (accept) {
                            apptRequestState.emit(ApptRequestState.Success(SuccessViewType.AcceptService))
                        } else {
                            apptRequestState.emit(ApptRequestState.Success(SuccessViewType.DeclineService))
                        }
                    }
                    else -> apptRequestState.emit(ApptRequestState.Error(result.message))
                }
            }
        }
    }

    /**
     * tip and the discount list are read from validDiscountResponse at call time. Changes after
     * this call are not sent.
     */
    fun finalizeCompletedAppt() {
        DataManager.finalizeCompletedAppt(booking?.id, tip, getDiscountList()) { result ->
            viewModelScope.launch {
                when (result) {
                    is Success<*> -> apptRequestState.emit(ApptRequestState.FinalizedAppointment)
                    else -> apptRequestState.emit(ApptRequestState.Error(result.message, result.title))
                }
            }
        }
    }

    /**
     * Outcomes the screen reacts to. Error holds nullable string resource ids, and its title
     * defaults to the generic error title.
     */
    sealed class ApptRequestState {
        data class Success(val viewType: SuccessViewType) : ApptRequestState()
        data class Error(val message: Int?, val title: Int? = R.string.error_def_title) :
            ApptRequestState()

        object ReloadView : ApptRequestState()
        object RefreshView : ApptRequestState()
        object DisplaySuccessView : ApptRequestState()
        object FinalizedAppointment : ApptRequestState()
        object NavigateToAppointmentsScreen : ApptRequestState()
        object ConflictAppointment : ApptRequestState()
        object None : ApptRequestState()
        object RemovedAppointment : ApptRequestState()
    }

    /**
     * Chooses which success screen is shown, according to the action that succeeded.
     */
    sealed class SuccessViewType {
        object Checkout : SuccessViewType()
        object AcceptService : SuccessViewType()
        object DeclineService : SuccessViewType()
        object RescheduleAccept : SuccessViewType()
    }
}
