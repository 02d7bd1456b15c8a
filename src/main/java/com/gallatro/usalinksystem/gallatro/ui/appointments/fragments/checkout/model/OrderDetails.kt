/*
 * Holds the checkout state for booking an appointment. It turns the shared local cart and the
 * ProFilterModel singleton into prices, display strings and request models. Pricing getters read
 * services from LocalCartManager on every access, so totals follow cart changes without being
 * stored here. Location details are edited on locationDetailModelCopy through step-indexed get and
 * set calls, and they reach locationDetails only when saveDataToBooking runs. Pool requests take
 * their price, time and ASAP flag from the filter. Direct requests take the selected slot, the
 * pro's time zone and the cart's professional.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model

import androidx.lifecycle.ViewModel
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.CreditCard
import com.gallatro.usalinksystem.gallatro.domain.models.LocalCart
import com.gallatro.usalinksystem.gallatro.domain.models.PoolRequestModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class OrderDetails : ViewModel(), Serializable {

    val appointmentSaved = MutableSharedFlow<Boolean>()

    var selectedTime: Long? = null
    var pros: Pros.ProModel? = null
    var bookingId: String? = null
    var professionalName: String? = null
    var professionalId: String? = null
    var pro: ProUserFull? = null
    var paymentMethods: CreditCard? = null // selected payment Method
    var paymentAttempt: Int = 0
    var locationDetails: AdditionalLocationInformation? = AdditionalLocationInformation()
    /**
     * Working copy of the location details, edited step by step. While it is null, the step
     * setters do nothing and the step getters return null.
     */
    var locationDetailModelCopy: AdditionalLocationInformation? = null
    val locationDetailModel: LocationDetailModel by lazy { LocationDetailModel() }
    /**
     * Multiplier for ASAP bookings: an amount of 100.0 becomes 120.0, so asapSumFormatted shows
     * 20.0.
     */
    private val asapSurchargesPercentage = 1.2

    val isPoolRequest: Boolean get() {
        return this.cart.requestType == ShoppingRequestType.POOL.requestType
    }

    val apptServices: List<ProRegServiceModel>?
        get() = LocalCartManager.getLocalCart().services
    val isAsap: Boolean
        get() = this.cart.isAsap

    val amount: Double
        get() {
            var summ = 0.0
            // Sums quantity times unit price, so 2 × 15.0 plus 1 × 30.0 gives 60.0. A null service
            // list yields 0.0, and a null quantity throws.
            apptServices?.forEach { summ += it.quantity!! * it.mPrice }
            return summ
        }

    val amountWithAsap: Double
        get() {
            return amount * asapSurchargesPercentage
        }

    val totalApptAmountFormatted: String? get() {
        return if (isPoolRequest) priceRepresentation else getFormattedTotal(amount)
    }

    /**
     * Pool requests show the filter's dollar-sign tier instead of a number. Direct requests
     * include the ASAP surcharge only when the cart is ASAP.
     */
    val totalApptAmountWithSurchargesFormatted: String? get() {
        return if (isPoolRequest) priceRepresentation else if (!isPoolRequest && isAsap) getFormattedTotal(amountWithAsap) else getFormattedTotal(
            amount
        )
    }

    val asapSumFormatted: String? get() {
        return if (isPoolRequest) priceRepresentation else getFormattedTotal(amountWithAsap - amount)
    }

    val locationDetailEdited: Boolean get() {
        // False when no working copy exists. Otherwise true if the copy differs from
        // locationDetails by equals.
        return locationDetailModelCopy?.let { locationDetails != it } ?: false
    }

    val cart: LocalCart
        get() = LocalCartManager.getLocalCart()

    val appFilter: ProFilterModel
        get() = ProFilterModel.getInstance()

    fun hasLocationDetailsInfo(): Boolean {

        return if (locationDetails == null) {
            return false
        } else {
            // True as soon as any one of the six fields is set.
            locationDetails?.eventType != null || locationDetails?.locationType != null ||
                    locationDetails?.gateAccess != null || locationDetails?.parking != null ||
                    locationDetails?.accessibility != null || locationDetails?.pets != null
        }
    }

    // Pool requests show the filter's date; direct requests show the selected slot
    val stringDateAndTime: String
        get() {
           return if (isPoolRequest) {
                appFilter.getStringDateAndTime()
            } else {
                // With a null selectedTime, Joda uses the current moment here, while the end slot
                // falls back to epoch zero plus 30 minutes.
                val timeModel = DateTime(selectedTime)
               val selectedTimeModel = selectedTime ?: 0L
                // ASAP bookings show a 30-minute window, such as 02:00 PM - 02:30 PM. Other
                // bookings show only the start time.
                val endTimeSlot = DateTime(selectedTimeModel.plus(1800000))
                //string concatenation for proper view
                timeModel.toString("EEEE MMM dd, yyyy") + if (isAsap) "\n${
                    timeModel.toString("hh:mm aa")
                } - ${endTimeSlot.toString("hh:mm aa")}" else "\n${timeModel.toString("hh:mm aa")}"
            }
        }


    /**
     * Steps 0 to 5 map to the six location fields in the same order as setLocationDetailsValue.
     * Any other step returns null.
     */
    fun getLocationDetailsValue(step: Int): AdditionalLocationInformation.AdditionalFieldInfo? {
        when(step) {
            0 -> return locationDetailModelCopy?.eventType
            1 -> return locationDetailModelCopy?.locationType
            2 -> return locationDetailModelCopy?.gateAccess
            3 -> return locationDetailModelCopy?.parking
            4 -> return locationDetailModelCopy?.accessibility
            5 -> return locationDetailModelCopy?.pets
        }
        return null
    }

    /**
     * Writes into the working copy only, and any step outside 0 to 5 is ignored.
     */
    fun setLocationDetailsValue(step: Int, details:  AdditionalLocationInformation.AdditionalFieldInfo?) {

        when(step) {
            0 -> locationDetailModelCopy?.eventType =details
            1 -> locationDetailModelCopy?.locationType= details
            2 -> locationDetailModelCopy?.gateAccess = details
            3 -> locationDetailModelCopy?.parking= details
            4 -> locationDetailModelCopy?.accessibility= details
            5 -> locationDetailModelCopy?.pets= details
        }
    }

    fun saveDataToBooking() {
        // Assigns the copy object itself, so later edits through the setters also change
        // locationDetails, and locationDetailEdited then stays false.
        locationDetails = locationDetailModelCopy
    }

    fun prepareAppointmentPoolRequestProModel(): com.gallatro.usalinksystem.gallatro.domain.models.PoolRequestModel {

        val poolRequest = PoolRequestModel()

        //** Location object **//
        poolRequest.address = appFilter.userCurrentLocation
        //** Services object **//
        poolRequest.services = cart.services

        poolRequest.priceTag = appFilter.price
        // Times and ASAP come from the filter, not from selectedTime or the cart.
        poolRequest.startTime = appFilter.startTimeUnix
        poolRequest.endTime = appFilter.endTimeUnix
        poolRequest.asap = appFilter.isAsap
        return poolRequest
    }

    fun prepareAppointmentDirectRequestProModel(): AppointmentDirectRequestProModel {

        val apptReqModel = AppointmentDirectRequestProModel()

        /* ** Location object ** */
        apptReqModel.address = appFilter.userCurrentLocation
        /* ** Pro ID ** */
        val professionalCartInfo = cart.professionalCartInfo

        // selectedTime and pro must be set before this call, or the assertions below throw.
        apptReqModel.professionalId = professionalCartInfo?.professionalId
        /* ** Time **  time should be same as time zone of professional ** */
        apptReqModel.time = DateTime(
            selectedTime!!,
            DateTimeZone.forID(pro!!.timeZoneId)
        ).millis

        /* ** ASAP **  true or false ** */apptReqModel.asap = isAsap

        /* ** Services object ** */
        apptReqModel.services = cart.services

        return apptReqModel
    }

    val priceRepresentation: String?
        get() {
            if (isPoolRequest) {
                val price = appFilter.price
                var priceNumber = ""
                // Repeats the dollar sign price times, or twice when the price is null, so a price
                // of 3 gives three signs.
                for (i in 0 until (price ?: 2)) {
                    priceNumber += "$"
                }
                return priceNumber
            }
            // Direct requests have no price tier, so null is returned.
            return null
        }
}
