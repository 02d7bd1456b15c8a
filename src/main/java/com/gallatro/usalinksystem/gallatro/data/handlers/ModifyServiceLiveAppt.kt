/*
 * Sends a booking's replacement service list with the user's bearer token, then maps the response
 * to a callback on the main thread.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ModifyApptServiceBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendModifyServiceLiveAppt(
    manager: NetworkManager,
    booking: String?,
    newServices: List<ProRegServiceModel>?,
    callBack: (BaseNetworkResponse) -> Unit
) = manager.run {
    val localArgs = ModifyApptServiceBody(booking, newServices)
    retrofitInterface.modifyServiceLiveAppt(userRepository.bearer, localArgs)
}.also { response ->
    withContext(Dispatchers.Main) {
        // The mapping runs on Dispatchers.Main, and the surrounding call still returns the raw
        // Response.
        response.run { modifyServiceLiveApptResult(this, callBack) }
    }
}
