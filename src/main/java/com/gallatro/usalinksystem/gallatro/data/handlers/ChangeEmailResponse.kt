/*
 * Maps the status code to one callback result; beyond 200 and 400, code 422 gets its own message.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

fun changeEmailResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            callBack(Success<Unit>(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        422 -> {
            // Code 422 reuses MissingParams but passes the incorrect_password string resource,
            // where the 400 case passes no argument.
            callBack(MissingParams(R.string.incorrect_password))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
