/*
 * Reports the outcome of a body-less response to the callback: 200 as Success(null), 400 as
 * MissingParams(), and anything else as UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal class UpdateBioResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
) {
    fun handle() {
        when (response.code()) {
            200 -> { callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams())
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }
}
