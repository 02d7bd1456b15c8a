package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

/**
 * Maps the status code to one callback result, with 409 reported as AppointmentDeclined.
 */
fun completeLiveApptResponse(response: Response<Unit> ,callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            callBack(Success<Unit>(null))
        }
        409 -> {
            callBack(AppointmentDeclined)
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            // Every code other than 200, 409 or 400 ends here.
            callBack(UnknownError)
        }
    }
}
