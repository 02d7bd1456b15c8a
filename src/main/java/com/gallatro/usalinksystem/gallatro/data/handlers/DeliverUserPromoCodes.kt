/*
 * Forwards the promo code list as Success on status 200, and UnknownError on any other status.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import retrofit2.Response

fun deliverUserPromoCodes(res: Response<List<UserPromoCodes>>, callBack: ((response: BaseNetworkResponse) -> Unit)) {

    if (res.code() == 200) {
        // No null check on body(), so consumers must handle a null payload.
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }

}
