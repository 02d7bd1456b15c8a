/*
 * Maps the status of a state-change response, which has no body, to a callback outcome; it makes
 * no network call itself.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

class SetPrimaryStateResult(

    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {

        when(response.code()){

            200 -> callBack(Success(null))
            // A 400 attaches the state_not_found_or_missing_parameter string resource to
            // MissingParams.
            400 -> callBack(MissingParams(R.string.state_not_found_or_missing_parameter))
            else -> callBack(UnknownError)
        }
    }
}
