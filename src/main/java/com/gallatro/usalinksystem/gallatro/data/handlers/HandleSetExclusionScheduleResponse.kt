/*
 * Passes the AdditionalScheduleModel list from a 200 Retrofit response to the callback in Success,
 * and reports every other status as UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import java.net.HttpURLConnection.HTTP_OK
import retrofit2.Response

fun handleSetExclusionScheduleResponse(
    response: Response<List<AdditionalScheduleModel>>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        HTTP_OK -> {
            // The body goes on unchecked, so Success may carry null.
            callBack(Success(response.body()))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
