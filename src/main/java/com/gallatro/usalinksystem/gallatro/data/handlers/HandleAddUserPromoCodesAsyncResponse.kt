/*
 * Turns the promo code add status into a callback result: 200 succeeds, 400 reports generic
 * missing parameters, 422 an invalid promo, and anything else UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal fun handleAddUserPromoCodesAsyncResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        422 -> callBack(MissingParams(R.string.invalid_promo))
        else -> callBack(UnknownError)
    }
}
