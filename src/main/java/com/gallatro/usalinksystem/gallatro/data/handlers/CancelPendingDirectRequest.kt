/*
 * Cancels a pending direct booking request with a reason, using the stored bearer token, and
 * reports the result on the main thread. The status code picks which response object the callback
 * gets.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.CancelPendingBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelPendingDirectRequest(
    manager: NetworkManager,
    booking: String?,
    reason: String?,
    callBack: (BaseNetworkResponse) -> Unit,
) {

    val response = manager.retrofitInterface.cancelPendingDirectRequest(
        manager.userRepository.bearer,
        CancelPendingBody(
            booking,
            reason
        )
    )

    withContext(Dispatchers.Main) {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams())
            }
            409 -> {
                // A 409 here arrives as MissingParams carrying R.string.appt_declined, not as the
                // AppointmentDeclined object the accepted-appointment cancel sends.
                callBack(MissingParams(R.string.appt_declined))
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }
}
