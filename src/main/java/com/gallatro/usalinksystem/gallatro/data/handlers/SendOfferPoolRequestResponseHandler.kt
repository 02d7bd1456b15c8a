/*
 * Maps the pool offer response on the main thread. A 200 gives Success and a 400 gives
 * MissingParams, while 409 reuses MissingParams with the reload_appt_status text.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun sendOfferPoolRequestResponseHandler(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) = withContext(Dispatchers.Main) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        409 -> callBack(MissingParams(R.string.reload_appt_status))
        else -> callBack(UnknownError)
    }
}
