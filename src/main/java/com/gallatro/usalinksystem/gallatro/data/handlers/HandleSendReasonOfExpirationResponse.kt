/*
 * Maps the status of a bodiless Retrofit response to exactly one callback call: 200 gives Success
 * with null, 400 gives MissingParams, and anything else gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_OK
import retrofit2.Response

fun handleSendReasonOfExpirationResponse(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        HTTP_OK -> {
            callBack(Success(null))
        }
        HTTP_BAD_REQUEST -> {
            callBack(MissingParams())
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
