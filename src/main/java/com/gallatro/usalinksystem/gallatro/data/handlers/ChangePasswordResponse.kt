/*
 * Maps the status code to one callback result; code 422 is told apart from a plain 400 by the
 * message it carries.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

fun changePasswordResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            callBack(Success<Unit>(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        422 -> {
            // Code 422 passes the incorrect_current_password resource, so a wrong current password
            // shows a specific message instead of the bare MissingParams.
            callBack(MissingParams(R.string.incorrect_current_password))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
