package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AvailabilityScheduleModel
import retrofit2.Response

suspend fun deliverSchedule(
        response: Response<ArrayList<AvailabilityScheduleModel>>,
        callBack: (BaseNetworkResponse) -> Unit
) {
    // Only status 200 gives Success, with an empty list for a missing body; every other code
    // reports UnknownError.
    if(response.code() == 200) {
        callBack(Success(response.body() ?: ArrayList()))
    } else {
        callBack(UnknownError)
    }
}
