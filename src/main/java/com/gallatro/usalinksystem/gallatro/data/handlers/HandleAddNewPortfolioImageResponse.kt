/*
 * Converts the portfolio image upload status into a callback result. A 200 body is not passed on,
 * and a 400 means the image was missing.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal fun handleAddNewPortfolioImageResponse(response: Response<String?>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams(R.string.missing_image))
        else -> callBack(UnknownError)
    }

}
