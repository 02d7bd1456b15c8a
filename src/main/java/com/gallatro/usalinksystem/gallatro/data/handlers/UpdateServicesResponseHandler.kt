/*
 * Maps a body-less response's status code to Success(null), to MissingParams with a string
 * resource id, or to UnknownError, and hands the result to the callback.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal class UpdateServicesResponseHandler(
    val response: Response<Unit>,
    val callBack: (BaseNetworkResponse) -> Unit
) {

    fun handle() {
        when(response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams(R.string.missing_state))
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }

}
