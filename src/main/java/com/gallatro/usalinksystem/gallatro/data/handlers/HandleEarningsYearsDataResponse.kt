/*
 * Maps an earnings-years response by status. A 200 hands the body to the callback as Success; 404
 * and any other status are only logged under "earning_years", and no callback runs.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.EarningYearsModel
import retrofit2.Response

fun handleEarningsYearsDataResponse(res: Response<List<EarningYearsModel>>, callBack: (BaseNetworkResponse) -> Unit) {
    when (res.code()) {
        200 -> {
            // Any exception raised while delivering the result is turned into a converter-error
            // notification.
            try {
                callBack(Success(res.body()))
            } catch (e: Exception) {
                NotificationsCenter.postJsonConverterError()
            }
        }
        404 -> {
            Log.e("earning_years", "404 Bad Status Code")
        }
        else -> {
            Log.e("earning_years", "Bad Status Code")
        }
    }
}
