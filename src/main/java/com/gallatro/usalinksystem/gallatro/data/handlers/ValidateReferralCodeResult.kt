/*
 * Reports a referral-code check as success only on 200; every other status, 4xx included, becomes
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleValidateReferralCodeResult(
    response: Response<Unit>,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    if (response.code() == 200) {
        callBack(Success(null))
    } else {
        callBack(UnknownError)
    }
}
