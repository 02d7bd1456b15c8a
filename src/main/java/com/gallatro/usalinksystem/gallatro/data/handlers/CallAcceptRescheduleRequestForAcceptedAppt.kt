/*
 * Accepts a reschedule request for an already accepted booking using the stored bearer token, then
 * reports the HTTP status to the callback on the main dispatcher.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.AcceptBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NetworkManager.callAcceptRescheduleRequestForAcceptedAppt(booking: String?, callBack: (BaseNetworkResponse) -> Unit) {
    val request = AcceptBody(booking)
    val response = retrofitInterface.acceptRescheduleRequestForAcceptedAppt(bearer = userRepository.bearer, body = request)

    withContext(Dispatchers.Main) {
        when (response.code()) {
            200 -> callBack(Success(null))
            400 -> callBack(MissingParams())
            // A 409 reuses MissingParams with the incorrect-status message, so callers handle it
            // like a parameter error that shows different text.
            409 -> callBack(MissingParams(R.string.appt_incorrect_status))
            else -> callBack(UnknownError)
        }
    }
}
