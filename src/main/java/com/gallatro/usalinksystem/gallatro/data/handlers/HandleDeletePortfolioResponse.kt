/*
 * Turns the status of a portfolio image deletion into a callback result, which is called
 * synchronously.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal fun handleDeletePortfolioResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> (Unit)) {
    // A 400 reports the missing-image message, and other non-200 codes give UnknownError.
    when(response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(
            MissingParams(R.string.missing_image))
        else ->  callBack(UnknownError)
    }
}
