/*
 * Maps a new-phone verification response to one callback result, with 200 as the only success.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

internal fun handleVerifyNewPhoneResult(
    response: Response<Unit>,
    callBack: (result: BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> { callBack(Success(null)) }
        400 -> { callBack(MissingParams()) }
        // 409 and 410 both give MissingParams and differ only by the string resource passed:
        // id_111007 here, code_expired_sms for 410.
        409 -> {
            callBack(MissingParams(R.string.id_111007))
        }
        410 -> {
            callBack(MissingParams(R.string.code_expired_sms))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
