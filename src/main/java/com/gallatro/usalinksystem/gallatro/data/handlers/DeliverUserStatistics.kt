/*
 * Wraps the statistics body in Success on status 200; every other status code becomes
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.UserStatistics
import retrofit2.Response

fun deliverUserStatistics(res: Response<UserStatistics>, callBack: ((response: BaseNetworkResponse) -> Unit)) {

    if (res.code() == 200) {
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }

}
