/*
 * Maps the direct appointment request response on the main thread. 402 gives PaymentDeclined, 406
 * ProNoAvailable and 409 WrongAddress.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun sendAppointmentDirectRequestResponseHandler(
    response: Response<Any>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    withContext(Dispatchers.Main) {
        when (response.code()) {
            // as? String gives null for any body that is not a string, so success is still
            // reported, just without data.
            200 -> callBack(Success(response.body() as? String))
            402 -> callBack(PaymentDeclined)
            406 -> callBack(ProNoAvailable)
            409 -> callBack(WrongAddress)
            else -> callBack(UnknownError)
        }
    }
}
