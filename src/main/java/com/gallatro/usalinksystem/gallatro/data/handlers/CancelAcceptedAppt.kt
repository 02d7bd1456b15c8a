/*
 * Cancels an accepted booking for the given reason, using the stored bearer token. The HTTP status
 * of the reply is turned into a response object, which is delivered on the main thread.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.CancelPendingBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelAcceptedAppt(
    manager: NetworkManager,
    booking: String?,
    reason: String?,
    callBack: (BaseNetworkResponse) -> Unit,
) {

    val response = manager.retrofitInterface.cancelAcceptedAppt(
        manager.userRepository.bearer,
        CancelPendingBody(
            booking,
            reason,
        )
    )

    withContext(Dispatchers.Main) {
        // Only 200, 400 and 409 are told apart; any other status, including other 2xx codes,
        // becomes UnknownError.
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams())
            }
            409 -> {
                callBack(AppointmentDeclined)
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }
}
