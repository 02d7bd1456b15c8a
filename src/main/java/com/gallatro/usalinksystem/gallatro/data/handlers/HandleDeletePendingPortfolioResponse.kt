/*
 * Turns the status of a pending portfolio deletion into a callback result, which is delivered on
 * the caller's thread.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal fun handleDeletePendingPortfolioResponse(response: Response<Unit>,
                                                  callBack: (BaseNetworkResponse) -> (Unit)) {
    // Only 200 counts as success, and a 400 reports a missing image.
    when(response.code()) {
        200 -> callBack(Success(null))
        400 ->  callBack(
            MissingParams(R.string.missing_image))
        else ->  callBack(UnknownError)
    }
}
