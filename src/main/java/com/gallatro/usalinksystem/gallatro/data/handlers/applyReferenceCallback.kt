/*
 * Turns the reference response code into a callback result: 200 succeeds, and 409 differs from 400
 * only by giving MissingParams a specific string resource.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

fun applyReferenceCallback(
    response: Response<Unit>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        409 -> callBack(MissingParams(R.string.code_is_not_valid))
        else -> callBack(UnknownError)
    }
}
