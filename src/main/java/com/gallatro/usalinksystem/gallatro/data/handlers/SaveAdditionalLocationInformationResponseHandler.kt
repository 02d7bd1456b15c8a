/*
 * Maps the save-location-details response on the main thread. A 200 gives Success, a 400 gives
 * MissingParams, and any other code gives TryAgain rather than UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun saveAdditionalLocationInformationResponseHandler(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) = withContext(Dispatchers.Main) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        else -> callBack(TryAgain)
    }
}
