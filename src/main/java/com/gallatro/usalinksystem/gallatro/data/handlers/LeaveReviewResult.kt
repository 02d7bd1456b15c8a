/*
 * Maps a review response to a callback result: a 409 reuses MissingParams but carries the
 * appointment-declined string, whereas the service-change mapping uses AppointmentDeclined
 * instead.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import retrofit2.Response

internal fun leaveReviewResult(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack.invoke(Success(null))
        400 -> callBack.invoke(MissingParams())
        409 -> callBack.invoke(MissingParams(R.string.appt_declined))
        else -> callBack.invoke(UnknownError)
    }
}
