/*
 * Maps a promo-code check's status code to one callback result.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal fun handleValidatePromoCodeResult(
    response: Response<Unit>,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> { callBack(Success(null)) }
        400 -> { callBack(MissingParams()) }
        // 409 also gives MissingParams; it differs from plain 400 only by passing the
        // promo_code_invalid string resource.
        409 -> {
            callBack(MissingParams(R.string.promo_code_invalid))
        }
        else -> { callBack(UnknownError) }
    }
}
