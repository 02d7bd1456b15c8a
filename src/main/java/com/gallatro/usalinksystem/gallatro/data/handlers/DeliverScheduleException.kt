/*
 * Maps a schedule exception list response: status 200 sends Success with the body, which may be
 * null; every other code sends UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import retrofit2.Response

suspend fun deliverScheduleException(response: Response<List<AdditionalScheduleModel>>,
                                             callBack: (BaseNetworkResponse) -> Unit) {
    if (response.code() == 200) {
        callBack(Success(response.body()))
    } else {
        callBack(UnknownError)
    }
}
