/*
 * Maps the resend-email response to a callback result on the main thread. A 200 gives Success with
 * no data, a 400 gives a no-pending-request message, and anything else gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun resendEmailResponseHandler(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) = withContext(Dispatchers.Main) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(CustomError(R.string.no_pending_email_request))
        else -> callBack(UnknownError)
    }
}
