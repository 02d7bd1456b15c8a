/*
 * Turns the status code of a Unit response into exactly one callback result: 200 success, 400
 * missing params, any other code unknown error.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun cancelRemoveLicenseResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            // Success carries null because a Unit response has no body to pass on.
            callBack(Success<Unit>(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
