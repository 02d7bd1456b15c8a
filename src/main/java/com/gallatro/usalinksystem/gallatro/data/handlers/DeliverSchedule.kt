package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AvailabilityScheduleModel
import retrofit2.Response

suspend fun deliverSchedule(
        response: Response<ArrayList<AvailabilityScheduleModel>>,
        callBack: (BaseNetworkResponse) -> Unit
) {
    // Non-200 responses never invoke the callback, so the caller gets no reply for them.
    if(response.code() == 200) {
        callBack(Success(response.body()!!))
    }
}
