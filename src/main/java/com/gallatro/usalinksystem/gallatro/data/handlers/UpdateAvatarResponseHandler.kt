/*
 * Reports a 200 as Success with a null payload, and hands every other code, including 201 or 204,
 * to the callback as UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal class UpdateAvatarResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
) {

    fun handle() {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            else -> { callBack(UnknownError) }
        }
    }
}
