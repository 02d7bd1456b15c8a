/*
 * Turns the status of the final general-user registration call into a callback result: 200 gives
 * Success with the registration message, 400 gives MissingParams, and any other code gives
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import retrofit2.Response

fun handleRegisterGenUserFinalCall(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(R.string.reg_success_message))
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
