/*
 * Builds a SendOfferBody from the nullable arguments and sends it together with
 * userRepository.bearer through retrofitInterface. It then hands the response and the callback to
 * sendOfferPoolRequestResponseHandler on the main dispatcher.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.SendOfferBody
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NetworkManager.callSendOfferPoolRequest(
    booking: String?,
    asap: Boolean?,
    date: Long?,
    services: List<ProRegServiceModel>?,
    callBack: (BaseNetworkResponse) -> Unit
) {
    val params = SendOfferBody(booking, asap, date, services)
    val response = retrofitInterface.sendOfferPoolRequest(userRepository.bearer, params)
    // The request runs on the caller's dispatcher and only the handling moves to Main. Anything
    // thrown by the call is not caught here.
    withContext(Dispatchers.Main) {
        sendOfferPoolRequestResponseHandler(response, callBack)
    }
}
