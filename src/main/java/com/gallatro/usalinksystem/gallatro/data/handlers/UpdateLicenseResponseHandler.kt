/*
 * Converts a body-less response into a callback result, keyed on the status code alone.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal class UpdateLicenseResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
) {
    fun handle() {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                // Unlike the bare MissingParams() of some sibling handlers, a 400 here supplies
                // its own string resource id.
                callBack(MissingParams(R.string.missing_parameter_or_already_sent))
            }
            else -> {
                callBack(UnknownError)
            }

        }
    }
}
