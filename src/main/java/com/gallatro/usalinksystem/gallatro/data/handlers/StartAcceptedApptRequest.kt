/*
 * Sends the start request for an accepted appointment with the stored bearer token, then reports
 * the outcome through the callback. It must be called from a coroutine.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.StartApptBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartAcceptedApptRequest(

    private val bookingReference: String?,
    private val isInRange: Boolean?,
    private val manager: NetworkManager,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    suspend operator fun invoke() {

        // Both values may be null and go into the body unchanged.
        val requestBody = StartApptBody(
            bookingReference,
            isInRange
        )

        val response = manager.retrofitInterface.startAcceptedAppt(manager.userRepository.bearer, requestBody)

        // The callback runs on the main dispatcher, so it may touch UI state.
        withContext(Dispatchers.Main) {

            // 405 and 409 get their own outcomes; any other status, including 5xx, becomes
            // UnknownError.
            when(response.code()){
                200 -> callBack(Success(null))
                400 -> callBack(MissingParams())
                405 -> callBack(ProBusy)
                409 -> callBack(AppointmentDeclined)
                else -> callBack(UnknownError)
            }
        }

    }

}
