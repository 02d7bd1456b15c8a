/*
 * Maps a response carrying an AdditionalScheduleModel list to a callback result. On 200 the body,
 * possibly null, goes out unchanged inside Success; 400 gives MissingParams, and other codes give
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel

import retrofit2.Response

fun handleRemoveException(
    response: Response<List<AdditionalScheduleModel>?>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(response.body()))
        }
        400 -> {
            callBack(MissingParams())
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
