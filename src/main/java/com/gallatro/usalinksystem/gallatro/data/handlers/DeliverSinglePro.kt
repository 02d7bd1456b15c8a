/*
 * Maps a single pro response to a callback result by status: 200 Success with the body, 423
 * ProNoAvailable, 404 ProNotFound, anything else UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import retrofit2.Response

suspend fun deliverSinglePro(
        res: Response<ProUserFull>,
        callBack: (BaseNetworkResponse) -> Unit
) {
    when(res.code()) {
        200 -> {
            callBack(Success(res.body()))
        }
        423 -> {
            callBack(ProNoAvailable)
        }
        404 -> {
            callBack(ProNotFound)
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
