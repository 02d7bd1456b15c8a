/*
 * Maps a Retrofit string response onto the callback: status 200 gives Success with the body,
 * anything else UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun deliverImageGenRegApiCall(res: Response<String>, callBack: ((response: BaseNetworkResponse) -> Unit)) {

    if (res.code() == 200) {
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }

}
