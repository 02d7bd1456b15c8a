/*
 * Passes the response body to the callback in Success only for status 200; every other status
 * gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun imageProUploadResult(res: Response<String>, callBack: (BaseNetworkResponse) -> Unit) {
    when (res.code()) {
        200 -> callBack.invoke(Success(res.body()))
        else -> callBack.invoke(UnknownError)
    }
}
