/*
 * Maps the pool appointment request response on the main thread. A 200 passes the body to Success
 * when it is a string and null otherwise; 402 gives PaymentDeclined.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun sendAppointmentPoolRequestResponseHandler(
    response: Response<Any>,
    callBack: (BaseNetworkResponse) -> Unit
) = withContext(Dispatchers.Main) {
    when (response.code()) {
        200 -> callBack(Success(response.body() as? String))
        402 -> callBack(PaymentDeclined)
        else -> callBack(UnknownError)
    }
}
