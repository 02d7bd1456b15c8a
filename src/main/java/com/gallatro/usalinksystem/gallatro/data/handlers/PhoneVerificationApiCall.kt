/*
 * Maps a phone-verification response to a callback result. On 200 the body is parsed as a UUID and
 * saved on DataManager.preRegUser before Success is sent.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import java.util.UUID

import retrofit2.Response

fun handlePhoneVerificationResponse(response: Response<String?>, callBack: (BaseNetworkResponse) -> Unit) {
    when(response.code()) {
        200 -> {
            // A body that is not a UUID string makes this throw, and no callback runs.
            DataManager.preRegUser.UUID = UUID.fromString(response.body())
            callBack(Success(null))
        }
        400 -> {callBack(MissingParams())}
        409 -> {callBack(MissingParams(R.string.id_111007))}
        410 -> {callBack(MissingParams(R.string.id_code_131004))}
        else -> {
            callBack(UnknownError)
        }
    }
}
