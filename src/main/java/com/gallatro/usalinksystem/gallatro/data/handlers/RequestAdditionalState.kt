/*
 * Maps a status to a callback result. As in the other handlers, 200 and 400 give Success and
 * MissingParams; 409 gives MissingParams with the reached_max_states message, and other codes give
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

import retrofit2.Response

fun handleRequestAdditionalState(
    response: Response<Unit?>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    when (response.code()) {
        200 -> {
            callBack(Success(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        409 -> {
            callBack(MissingParams(R.string.reached_max_states))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
