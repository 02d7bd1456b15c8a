/*
 * Finalizes a completed appointment by posting the booking, tip and discounts with the stored
 * bearer token, then reports the result on the main dispatcher.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.DiscountModel
import com.gallatro.usalinksystem.gallatro.data.network.FinalizeLiveAppt
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun finalizeCompletedAppt(
    manager: NetworkManager, booking: String?, tip: Int?,
    discounts: List<DiscountModel>?,
    callBack: (BaseNetworkResponse) -> (Unit)
) {

    // Null booking, tip or discounts are passed on unchecked.
    val appt = FinalizeLiveAppt(booking, tip, discounts)
    val bearer = manager.userRepository.bearer
    val response: Response<Unit> = manager.retrofitInterface.finalizeCompletedAppt(bearer, appt)

    withContext(Dispatchers.Main) {
        // A 402 becomes PaymentFailed and a 409 becomes AppointmentDeclined; unlisted codes, even
        // other 2xx codes, give UnknownError.
        when(response.code()) {
            200 -> callBack(Success(null))
            402 -> callBack(PaymentFailed)
            409 ->  callBack(AppointmentDeclined)
            400 -> callBack(MissingParams())
            else -> callBack(UnknownError)
        }
    }
}
