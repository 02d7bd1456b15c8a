/*
 * Maps a pro schedule response onto the callback: status 200 sends Success with the body, even if
 * null; anything else sends UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ProSchedule
import retrofit2.Response

suspend fun deliverProSchedule(
        res: Response<ProSchedule>,
        callBack: (BaseNetworkResponse) -> Unit
) {
    if(res.code() == 200 ) {
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }
}
