/*
 * Sends a promo-code check for a booking, with the user's bearer token as the header, then hands
 * the response to handleValidatePromoCodeResult.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ValidatePromoCodeBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NetworkManager.validatePromoCodeRequest(
    booking: String?,
    promo: String?,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    val response = retrofitInterface.validatePromoCode(
        header = userRepository.getBearer(),
        body = ValidatePromoCodeBody(
            booking = booking,
            promo = promo
        )
    )
    // Switching to Dispatchers.Main makes the handler, and so the callback, run on the main
    // thread.
    withContext(Dispatchers.Main) {
        handleValidatePromoCodeResult(response, callBack)
    }
}
