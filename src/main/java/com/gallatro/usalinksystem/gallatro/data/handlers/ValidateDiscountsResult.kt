/*
 * Reports a discount check to the callback, passing the parsed ValidDiscountResponse on 200 and
 * turning 400, 409 and any other code into error results.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import retrofit2.Response

internal fun handleValidateDiscountsResult(
    response: Response<ValidDiscountResponse>,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(response.body()))
        }
        400 -> {
            callBack(MissingParams())

        }
        // 409 is the only status that yields InvalidDiscounts.
        409 -> { callBack(InvalidDiscounts) }
        else -> {
            callBack(UnknownError)
        }
    }
}
