/*
 * Maps the gift card add response to a callback result and passes the parsed body through only on
 * a 200.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.GiftCardAddResponseModel
import retrofit2.Response

internal fun handleAddUserGiftCardCallResponse(response: Response<GiftCardAddResponseModel?>, callback: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callback(Success(response.body()))
        400 -> callback(MissingParams(R.string.missing_gift_card_number))// missing params
        // A 422 means the number was rejected, unlike a 400, where it was absent.
        422 -> callback(MissingParams(R.string.invalid_number))
        else -> callback(UnknownError)
    }
}
