/*
 * Turns the status code of a body-less Retrofit response into one BaseNetworkResponse, which goes
 * to the callback once per handle() call.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal class UpdateAccessibilityResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
    ) {

    fun handle() {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                // A 400 carries a string resource id into MissingParams.
                callBack(MissingParams(R.string.accessiblity_not_included))
            }
            else -> { callBack(UnknownError) }
        }
    }
}
