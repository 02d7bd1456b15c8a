/*
 * Reports a password-reset start response on the main thread. Only status 200 counts as Success,
 * and every other code becomes UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun resetPasswordResponseHandler(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) = withContext(Dispatchers.Main) {
    if (response.code() == 200) {
        callBack(Success(null))
    } else {
        callBack(UnknownError)
    }
}
