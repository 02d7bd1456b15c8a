package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation
import com.gallatro.usalinksystem.gallatro.data.network.DiscountModel
import com.gallatro.usalinksystem.gallatro.domain.models.ApptDiscount
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.RatingDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Request methods for appointments: fetching, saving location details, cancelling,
// declining, accepting, rescheduling, starting, completing and reviewing them.
// Each method launches its network call on the IO dispatcher and reports the
// result to a callback, switching to the main dispatcher for the response handling.
open class NetworkManager {

    /*
     *  Manage Appointment
     */

    fun leaveReview(
        booking: String?,
        rating: Float?,
        details: List<RatingDetail>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // Each call builds a fresh scope that is never stored, so nothing can cancel it. The
        // callback still runs on Main after the calling screen has gone, and callers must allow
        // for that.
        CoroutineScope(Dispatchers.IO).launch {
            // The bearer token is read here on the IO thread at send time, not when the method is
            // called. A token that changes between the call and the launch is the one sent.
            val response = retrofitInterface.leaveReview(userRepository.getBearer(), booking, rating, details)

            // An exception thrown by the request ends the coroutine before this point, and the
            // callback is then never invoked. Only a returned response reaches the caller.
            withContext(Dispatchers.Main) {
                // BaseNetworkResponse wraps the raw response. Callers check success or failure on
                // it rather than getting an error callback.
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun validateDiscounts(discount: ApptDiscount, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.validateDiscounts(userRepository.getBearer(), discount)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * The booking and promo code are forwarded as given, with no trimming or empty check here.
     */
    fun validatePromoCode(booking: String?, promo: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.validatePromoCode(userRepository.getBearer(), booking, promo)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * tip and discounts default to null, so completing without either sends nulls for both fields.
     */
    fun finalizeCompletedAppt(
        booking: String?,
        tip: Int? = null,
        discounts: List<DiscountModel>? = null,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.finalizeCompletedAppt(userRepository.getBearer(), booking, tip, discounts)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun completeLiveAppt(booking: String?, signature: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.completeLiveAppt(userRepository.getBearer(), booking, signature)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun decideOnServiceUpdateRequestLiveAppt(
        booking: String?,
        accept: Boolean?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.decideOnServiceUpdateRequestLiveAppt(userRepository.getBearer(), booking, accept)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun modifyServiceLiveAppt(
        booking: String?,
        newServices: List<ProRegServiceModel>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.modifyServiceLiveAppt(userRepository.getBearer(), booking, newServices)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * inRange is supplied by the caller. This method does no location check of its own.
     */
    fun startAcceptedAppt(
        booking: String?,
        inRange: Boolean?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.startAcceptedAppt(userRepository.getBearer(), booking, inRange)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * delayTime is forwarded as a Long with no range check here. Zero or negative values reach the
     * server untouched.
     */
    fun delayAcceptedAppt(
        booking: String?,
        delayTime: Long?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.delayAcceptedAppt(userRepository.getBearer(), booking, delayTime)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * The cancellation reason may be null and is forwarded unchanged.
     */
    fun cancelAcceptedAppt(booking: String?, reason: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.cancelAcceptedAppt(userRepository.getBearer(), booking, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * reason comes first here so that it can default to null, but booking is still passed before
     * reason in the request below.
     */
    fun declinePendingPoolRequest(
        reason: String? = null,
        booking: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Argument order differs from the parameter list: booking, then reason.
            val response = retrofitInterface.declinePendingPoolRequest(userRepository.getBearer(), booking, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun acceptRescheduleRequestForAcceptedAppt(
        booking: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.acceptRescheduleRequestForAcceptedAppt(userRepository.getBearer(), booking)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * reason is declared before booking, but booking is sent first. Callers passing positional
     * arguments must keep that order in mind.
     */
    fun declineRescheduleRequestForAcceptedAppt(
        reason: String?,
        booking: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Booking is sent before reason, the reverse of this method's parameters.
            val response = retrofitInterface.declineRescheduleRequestForAcceptedAppt(userRepository.getBearer(), booking, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun sendRescheduleRequestForAcceptedAppt(
        booking: String?,
        newDate: Long?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.sendRescheduleRequestForAcceptedAppt(userRepository.getBearer(), booking, newDate, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * declineConfirm defaults to null, so a plain accept sends no confirmation flag.
     */
    fun acceptPendingDirectRequest(
        booking: String?,
        declineConfirm: Boolean? = null,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        // The booking and the optional confirmation flag are forwarded unchanged, nulls included.
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.acceptPendingDirectRequest(userRepository.getBearer(), booking, declineConfirm)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun declinePendingDirectRequest(
        booking: String?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.declinePendingDirectRequest(userRepository.getBearer(), booking, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun cancelPendingDirectRequest(
        booking: String?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.cancelPendingDirectRequest(userRepository.getBearer(), booking, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * date and proId identify which offer is picked for the booking. Both are forwarded as given,
     * even when null.
     */
    fun selectOffer(
        booking: String?,
        date: Long?,
        proId: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.selectOffer(userRepository.getBearer(), booking, date, proId)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * asap and date are both sent as given. Nothing here stops a caller from supplying both or
     * neither.
     */
    fun sendOfferPoolRequest(
        booking: String?,
        asap: Boolean?,
        date: Long?,
        services: List<ProRegServiceModel>?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.sendOfferPoolRequest(userRepository.getBearer(), booking, asap, date, services)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    fun cancelPendingPoolRequest(
        booking: String?,
        reason: String?,
        callBack: (BaseNetworkResponse) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.cancelPendingPoolRequest(userRepository.getBearer(), booking, reason)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * A null id is still sent. The server response decides how that is reported.
     */
    fun getSingleAppointment(id: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.getSingleAppointment(userRepository.getBearer(), id)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * A null data object is passed through to the request rather than rejected here.
     */
    fun saveAdditionalLocationInformation(data: AdditionalLocationInformation?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = retrofitInterface.saveAdditionalLocationInformation(userRepository.getBearer(), data)

            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }

    /**
     * limit and skip are plain Ints, so they are always sent. The filters asPro, actionPending and
     * status are nullable and may be sent as null.
     */
    fun getAppointments(limit: Int, skip: Int, asPro: Boolean?, actionPending: Boolean?, status: String?, callBack: (BaseNetworkResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The appointments list is fetched through the shared DataManager client
            val response = DataManager.retrofitInterface.getAppointmentsAsync(userRepository.getBearer(), limit, skip, asPro, actionPending, status)
            withContext(Dispatchers.Main) {
                callBack(BaseNetworkResponse(response))
            }
        }
    }
}
