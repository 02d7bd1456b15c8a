/*
 * Builds a lambda that takes a status code and calls the given callback: 200 gives success, any
 * other code gives UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

internal fun verificationCallback(callback: (finalResult: BaseNetworkResponse) -> Unit) = { code: Int ->
    when (code) {
        200 -> { callback(Success(null)) }
        else -> {
            callback(UnknownError)
        }
    }
}
