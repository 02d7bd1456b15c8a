/*
 * Passes the callback Success for 200 and MissingParams with no argument for 400.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal class UpdateBankAccountResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
) {
    fun handle() {
        // Only the status code is read, so a 204 or a 401 still lands in UnknownError.
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams())
            }
            else -> { callBack(UnknownError) }
        }
    }
}
