/*
 * Reports the services listed for a state: Success with the body on 200, MissingParams with the
 * missing-state string resource on 400, and UnknownError for any other status.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import retrofit2.Response

fun handleAvailableStateServicesResponse(
    response: Response<List<ProRegServiceModel>>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(response.body()))
        }
        400 -> callBack(MissingParams(R.string.missing_state))
        else -> {
            callBack(UnknownError)
        }
    }
}
