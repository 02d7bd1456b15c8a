/*
 * Stores the server's availability result in the session user, then reports to the callback; only
 * a 200 changes state.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ProAvailabilityBody
import retrofit2.Response

class ToggleAvailabilityResult(

    private val response: Response<ProAvailabilityBody>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {
        when(response.code()){

            200 -> {
                // The returned hide value is written as-is, so a missing body clears it to null;
                // with no session, nothing is written but Success is still reported.
                DataManager.currentSession?.user?.hide = response.body()?.hide
                callBack(Success(null))
            }
            else -> callBack(UnknownError)
        }
    }
}
