/*
 * Maps the status of a bodiless Retrofit response to one callback result: 200 gives Success
 * carrying null, 400 gives MissingParams, and every other code gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_OK
import retrofit2.Response

fun handleSetDefaultPaymentMethodResponse(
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
