/*
 * Maps a travel-distance update's status code to one callback: 200 succeeds without a body, 400
 * means missing parameters, and any other code gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleUpdateTravelDistanceResult(
    response: Response<Unit>,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> { callBack(Success(null)) }
        400 -> { callBack(MissingParams()) }
        else -> { callBack(UnknownError) }
    }
}
