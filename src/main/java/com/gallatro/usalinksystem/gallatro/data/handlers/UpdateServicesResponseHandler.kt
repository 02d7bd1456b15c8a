package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

/**
 * Unlike the other handlers, response and callBack are public here.
 */
internal class UpdateServicesResponseHandler(
    val response: Response<Unit>,
    val callBack: (BaseNetworkResponse) -> Unit
) {

    fun handle() {
        when(response.code()) {
            200 -> {
                val successResponse: Success<Unit?> = Success(null)
                callBack(successResponse)
            }
            400 -> {
                // A 400 is reported as a missing state, whatever the server's actual reason.
                val missingParamsResponse: MissingParams = MissingParams(R.string.missing_state)
                callBack(missingParamsResponse)
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }

}
