/*
 * Maps a status to a callback result: 200 sends Success with no payload, 400 sends MissingParams,
 * and any other code, other 2xx included, sends UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun handleRemoveUserPromoCodesAsync(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> {
            callBack(Success(null) )
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            callBack(UnknownError)

        }
    }
}
