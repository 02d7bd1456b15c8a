/*
 * Maps an email check's response to one callback: 200 success, 400 missing parameters, 409
 * EmailInUse, any other code UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleValidateEmailResult(
    result: Response<Unit>,
    callback: (finalResult: BaseNetworkResponse) -> Unit
) {
    when (result.code()) {
        200 -> { callback(Success(null)) }
        400 -> { callback(MissingParams()) }
        409 -> { callback(EmailInUse) }
        else -> { callback(UnknownError) }
    }
}
