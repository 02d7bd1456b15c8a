/*
 * Loads one appointment by id, and its payout for a completed appointment of a non-client booking,
 * then reports to the callback on the main dispatcher. Both requests run one after the other in
 * the caller's context, and only the booking's status code picks the result. A 200 attaches the
 * parsed payout when the payout response succeeded, runs the booking's edge-case setup and sends
 * Success; 404 and other codes send CustomError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.google.gson.GsonBuilder
import com.gallatro.usalinksystem.gallatro.data.network.NetworkInterceptor
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.Payout
import com.gallatro.usalinksystem.gallatro.domain.models.PayoutDeserializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun fetchSingleAppointment(
        id: String?,
        manager: NetworkManager,
        callBack: (BaseNetworkResponse) -> Unit
) {
    val bookingResponse =
        DataManager.retrofitInterface.getSingleAppointmentAsync(
            "api/appt/${id}",
            manager.userRepository.bearer
        )

    // The loading flag stays off while the payout request runs and is set back on in the main
    // block below.
    NetworkInterceptor.showLoadingAnimation = false
    val bookingCopy = bookingResponse.body()
    // The payout is only loaded for completed appointments of a non-client booking
    val bookingPayoutResponse =
        if (bookingCopy?.isClient == false && bookingCopy?.status == AppointmentStatus.CompletedAppointment.id) {
            DataManager.retrofitInterface.getBookingPayout(
                manager.userRepository.bearer,
                "https://api.example/api/appt/payout/${id}"
            )
        } else {
            // Response.success counts as successful, so the payout parse in the 200 branch also
            // runs when no payout was requested.
            Response.success(null)
        }


    withContext(Dispatchers.Main) {
        NetworkInterceptor.showLoadingAnimation = true
        when (bookingResponse.code()) {
            404 -> {
                callBack(CustomError())
            }
            200 -> {
                try {
                    val booking = bookingResponse.body()
                    if(bookingPayoutResponse.isSuccessful) {
                        val gson = GsonBuilder().apply {
                            registerTypeAdapter(Payout::class.java, PayoutDeserializer())
                        }.create()

                        booking!!.payout = gson.fromJson(bookingPayoutResponse.body(), Payout::class.java)
                    }

                    booking!!.setupBookingForEdgeCaseIfNecessary()
                    callBack(Success(booking))
                } catch (error: Exception) {
                    NotificationsCenter.postJsonConverterError()
                }
            }
            else -> callBack(CustomError())
        }
    }
}
