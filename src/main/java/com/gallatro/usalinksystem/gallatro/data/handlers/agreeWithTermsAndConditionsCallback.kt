/*
 * Reports Success(null) to the callback for status 200 and UnknownError for every other status,
 * including other 2xx codes.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun agreeWithTermsAndConditionsCallback(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    if (response.code() == 200) {
        callBack(Success(null))
    } else {
        callBack(UnknownError)
    }
}
