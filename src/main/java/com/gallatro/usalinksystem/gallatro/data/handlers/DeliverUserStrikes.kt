/*
 * Sends the strike list as Success on status 200, and UnknownError for any other code.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.StrikeInfo
import retrofit2.Response

fun deliverUserStrikes(res: Response<List<StrikeInfo>>, callBack: ((response: BaseNetworkResponse) -> Unit)) {

    if (res.code() == 200) {
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }

}
