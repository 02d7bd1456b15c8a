/*
 * Maps a title deletion status to a callback; the String body is never read, so Success carries
 * null.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleDeleteTitleResponse(res: Response<String>, callBack: (BaseNetworkResponse) -> (Unit)) {
    when(res.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        else ->  callBack(UnknownError)
    }
}
