package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.DeleteAccountBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request runs on the caller's dispatcher; only the callback is switched to Main.
 */
internal suspend fun NetworkManager.deleteAccountBlock(
    reason: String?,
    feedback: String?,
    callBack: (BaseNetworkResponse) -> Unit
) {
    val response = retrofitInterface.deleteAccount(userRepository.getBearer(), DeleteAccountBody(reason, feedback))
    withContext(Dispatchers.Main) {
        when (response.code()) {
            200 -> callBack(Success(null))
            400 -> callBack(MissingParams())
            else -> callBack(UnknownError)
        }
    }
}
