/*
 * Sends a SendRescheduleBody built from booking, new date and reason with userRepository.bearer.
 * On the main dispatcher, the status code then becomes a single callback result.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.SendRescheduleBody
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NetworkManager.callSendRescheduleRequestForAcceptedAppt(
    booking: String?,
    newDate: Long?,
    reason: String?,
    callBack: (BaseNetworkResponse) -> Unit
) {
    val params = SendRescheduleBody(booking, newDate, reason)
    val response =
        retrofitInterface.sendRescheduleRequestForAcceptedAppt(userRepository.bearer, params)
    // The callback runs on Main, so it can act on the result there directly.
    withContext(Dispatchers.Main) {
        // For example, 409 gives MissingParams carrying R.string.appt_incorrect_status, while 400
        // gives MissingParams with no argument. Any code other than 200, 400 or 409 gives
        // UnknownError.
        when (response.code()) {
            HttpsURLConnection.HTTP_OK -> {
                callBack(Success(null))
            }
            HttpsURLConnection.HTTP_BAD_REQUEST -> {
                callBack(MissingParams())
            }
            HttpsURLConnection.HTTP_CONFLICT -> {
                callBack(MissingParams(R.string.appt_incorrect_status))
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }
}
