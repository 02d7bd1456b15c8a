/*
 * Reports a bodiless Retrofit call through the callback: 200 gives Success with null, 400 gives
 * MissingParams, and any other code gives TryAgain rather than UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_OK
import retrofit2.Response

fun handleSendStateTitleToApproveResponse(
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
            callBack(TryAgain)
        }
    }
}
