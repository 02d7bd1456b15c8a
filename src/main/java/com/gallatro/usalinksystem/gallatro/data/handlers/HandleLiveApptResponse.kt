/*
 * Reports a live-bookings response: Success with the body on 200, and UnknownError on any other
 * status, so the callback always runs.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import retrofit2.Response

fun handleLiveApptResponse(
    response: Response<List<Booking>>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> callBack(Success(response.body()))
        else -> callBack(UnknownError)
    }
}
