/*
 * Maps the HTTP status of a password-reset verification to a callback response: 200 gives Success
 * with the body, 409 gives MissingParams, and any other code gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R.string
import retrofit2.Response

internal fun verifyPasswordResetResponse(
    response: Response<String>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(response.body()!!))
        }
        409 -> {
            callBack(MissingParams(string.id_111007))
        }
        else -> callBack(UnknownError)
    }
}
