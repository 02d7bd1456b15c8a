/*
 * Calls the callback once with a result chosen only from the status code; the body is never read.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun cancelUpdateLicenseResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            callBack(Success<Unit>(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            // Any code other than 200 or 400 ends up here, including other 2xx codes such as 204.
            callBack(UnknownError)
        }
    }
}
