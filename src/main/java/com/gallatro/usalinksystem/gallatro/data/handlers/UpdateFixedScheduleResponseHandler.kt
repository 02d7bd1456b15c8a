/*
 * Maps 200 to Success(null), 400 to an argument-less MissingParams and every other code to
 * UnknownError, then delivers the result through the callback.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal class UpdateFixedScheduleResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
) {
    fun handle() {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams())
            }
            else -> { callBack(UnknownError) }
        }
    }
}
