/*
 * Converts a toggle-active response status into a callback outcome; a 200 yields Success with no
 * payload.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

class ToggleActiveStateResult(

    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {

        when(response.code()){

            200 -> callBack(Success(null))
            // A 400 carries the state_not_found_or_missing_parameter message resource.
            400 -> callBack(MissingParams(R.string.state_not_found_or_missing_parameter))
            else -> callBack(UnknownError)
        }
    }
}
