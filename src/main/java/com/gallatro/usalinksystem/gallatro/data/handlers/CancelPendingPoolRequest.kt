/*
 * Cancels a pending pool booking request with a reason, using the stored bearer token, and reports
 * the result on the main thread. The status code picks which response object the callback gets.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.CancelPendingBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelPendingPoolRequest(
    manager: NetworkManager,
    booking: String?,
    reason: String?,
    callBack: (BaseNetworkResponse) -> Unit,
) {

    val response = manager.retrofitInterface.cancelPendingPoolRequest(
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
                // A 409 shares the MissingParams type with 400 but carries
                // R.string.reload_appt_status, so callers tell the two apart only by the message.
                callBack(MissingParams(R.string.reload_appt_status))
            }
            else -> {
                callBack(UnknownError)
            }
        }
    }
}
