/*
 * Reports how finishing a password reset went: Success with no body on 200, SamePasswdError on
 * 409, and UnknownError otherwise.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun handleFinishResetPasswordResponse(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> callBack(Success(null))
        409 -> callBack(SamePasswdError)
        else -> callBack(UnknownError)
    }
}
