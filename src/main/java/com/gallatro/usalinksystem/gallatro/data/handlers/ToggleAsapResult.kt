/*
 * Writes the toggled ASAP flag into the current session's user, then signals the callback; non-200
 * codes leave the session unchanged.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AsapBody
import retrofit2.Response

class ToggleAsapResult(

    private val response: Response<AsapBody>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {
        when(response.code()){

            200 -> {
                // With no session or user the write is skipped but Success still fires; a null
                // body sets asap to null.
                DataManager.currentSession?.user?.asap = response.body()?.asap
                callBack(Success(null))
            }
            else -> callBack(UnknownError)
        }
    }
}
