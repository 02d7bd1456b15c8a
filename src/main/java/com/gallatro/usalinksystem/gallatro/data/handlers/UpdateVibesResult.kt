/*
 * Maps a vibes update's status code to exactly one callback call, with 200 as the only success and
 * null as its data.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleUpdateVibesResult(
    response: Response<Unit>,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(null))
        }
        // No string resource is passed to MissingParams here.
        400 -> {
            callBack(MissingParams())

        }
        else -> {
            callBack(UnknownError)
        }
    }
}
