/*
 * Maps a state title deletion status to Success for 200, MissingParams without a message for 400,
 * and otherwise UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleDeleteStateTitleResponse(res: Response<Unit>, callBack: (BaseNetworkResponse) -> (Unit)) {
    when(res.code()) {
        200 -> callBack(Success(null))
        400 ->  callBack(MissingParams())
        else -> callBack(UnknownError)
    }
}
