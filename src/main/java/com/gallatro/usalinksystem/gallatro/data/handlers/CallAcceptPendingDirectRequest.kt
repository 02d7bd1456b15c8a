/*
 * Sends the accept or decline-confirm request for a booking with the stored bearer token, then
 * turns the HTTP status into a BaseNetworkResponse passed to the callback on the main dispatcher.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AcceptBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NetworkManager.callAcceptPendingDirectRequest(booking: String?,
                                                          declineConfirm: Boolean?,
                                                          callBack: (BaseNetworkResponse)->Unit) {
    val request = AcceptBody(booking, declineConfirm)
    val response = retrofitInterface.acceptPendingDirectRequest(bearer = userRepository.bearer,
        body = request)

    // Only the callback runs on Main, after the request above has returned, so receivers can
    // update UI state directly.
    withContext(Dispatchers.Main) {
        when (response.code()) {
            200 -> callBack(Success(null))
            300 -> callBack(ConflictAppt)
            400 -> callBack(MissingParams())
            409 -> callBack(ApptWasDeclinedOrAccepted)
            else -> callBack(UnknownError)
        }
    }
}
