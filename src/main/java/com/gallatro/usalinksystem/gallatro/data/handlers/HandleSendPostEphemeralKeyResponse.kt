/*
 * Turns a String Retrofit response into a callback result: code 200 passes the body in Success,
 * and every other code passes UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import java.net.HttpURLConnection.HTTP_OK
import retrofit2.Response

fun handleSendPostEphemeralKeyResponse(
    response: Response<String>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        HTTP_OK -> {
            callBack(Success(response.body()!!))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
