/*
 * Forwards the credit list as Success on status 200, and UnknownError on any other code.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.UserHappyCredit
import retrofit2.Response

fun deliverUserHappyCredits(res: Response<List<UserHappyCredit>>, callBack: ((response: BaseNetworkResponse) -> Unit)) {

    if (res.code() == 200) {
        // body() is passed on unchecked, so Success may carry null.
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }

}
