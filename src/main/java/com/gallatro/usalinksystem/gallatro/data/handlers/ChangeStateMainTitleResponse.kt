/*
 * Maps the status code to one callback result; unlike the handlers around it, unexpected codes
 * give TryAgain rather than UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun changeStateMainTitleResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            callBack(Success<Unit>(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            callBack(TryAgain)
        }
    }
}
