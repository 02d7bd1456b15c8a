/*
 * Reports a 409 conflict as AppointmentDeclined; every status other than 200, 400 and 409 becomes
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun modifyServiceLiveApptResult(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack.invoke(Success(null))
        400 -> callBack.invoke(MissingParams())
        409 -> callBack.invoke(AppointmentDeclined)
        else -> callBack.invoke(UnknownError)
    }
}
