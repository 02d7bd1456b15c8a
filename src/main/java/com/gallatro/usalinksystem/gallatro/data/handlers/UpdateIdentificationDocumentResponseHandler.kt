/*
 * Sends the callback one result per handle() call, chosen only by the HTTP status: 200 succeeds,
 * 400 is MissingParams, and anything else is UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal class UpdateIdentificationDocumentResponseHandler(
    private val response: Response<Unit>,
    private val callBack: (BaseNetworkResponse) -> Unit
) {

    fun handle() {
        when (response.code()) {
            200 -> {
                callBack(Success(null))
            }
            400 -> {
                callBack(MissingParams())
            }
            else -> {
                // Covers 3xx, 401, 404 and 5xx alike.
                callBack(UnknownError)
            }
        }
    }
}
