/*
 * Classifies a body-less response by status code and delivers exactly one BaseNetworkResponse per
 * handle() call.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal class UpdatePortfolioPositionResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
    ) {
    fun handle() {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                // A 400 passes a string resource id to MissingParams, while a 204 or a 500 falls
                // through to UnknownError.
                callBack(MissingParams(R.string.missing_image_invalid_length))
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }
}
