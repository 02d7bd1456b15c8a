/*
 * Turns the select-offer status into a callback result on the main thread, and both selectOffer
 * overloads in NetworkManager use it.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun selectOfferResponseHandler(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) = withContext(Dispatchers.Main) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        // 402 signals that the payment method needs updating, and 409 reuses MissingParams with
        // the reload_appt_status text.
        402 -> callBack(PaymentMethodNeedUpdate)
        409 -> callBack(MissingParams(R.string.reload_appt_status))
        else -> callBack(UnknownError)
    }
}
