/*
 * Maps an earnings-range response by status. A 200 hands the body to the callback as Success;
 * every other status is only logged under "earning_range", and the callback is not called.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.EarningRangeModel
import retrofit2.Response

fun handleEarningsRangeDataResponse(res: Response<List<EarningRangeModel>>, callBack: (BaseNetworkResponse) -> Unit) {
    when (res.code()) {
        200 -> {
            // Any exception while building Success or running the callback becomes a
            // converter-error notification.
            try {
                callBack(Success(res.body()))
            } catch (e: Exception) {
                NotificationsCenter.postJsonConverterError()
            }
        }
        404 -> {
            Log.e("earning_range", "404 Bad Status Code")
        }
        else -> {
            Log.e("earning_range", "Bad Status Code")
        }
    }
}
