/*
 * Sends one of two deletion requests for a secondary state, chosen by the deletion type, then
 * turns the HTTP status into a callback result on the main dispatcher.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.StateBody
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteSecondaryState(manager: NetworkManager,
                                          operationType: NetworkManager.StateDeletionType, bearer: String,
                                          body: StateBody,
                                          callBack: (BaseNetworkResponse) -> (Unit)) {
    // Both branches send the same bearer and body and differ only in endpoint, so a new
    // StateDeletionType value needs its own branch here.
    val response: Response<Unit> = when(operationType) {
        NetworkManager.StateDeletionType.DeleteRequest -> manager.retrofitInterface.deleteRequestForAdditionalState(bearer, body)
        NetworkManager.StateDeletionType.DeleteApproved -> manager.retrofitInterface.deleteSecondaryState(bearer, body)
    }

    // The request has finished before this switch, so the callback runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        when(response.code()) {
            200 -> callBack(Success(null))
            400 ->  callBack(MissingParams(R.string.state_not_found_or_missing_parameter))
            else -> callBack(UnknownError)
        }
    }
}
