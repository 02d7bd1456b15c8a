/*
 * Sends a cell number, stripped to letters and digits, to the verify-cell endpoint and maps the
 * HTTP status to a BaseNetworkResponse. The callback runs on the main dispatcher. Only a 200
 * stores the stripped number on DataManager.preRegUser.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.VerifyCellPostModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun NetworkManager.phoneRequestApiWork(phoneNumber: String?, callBack: (BaseNetworkResponse) -> Unit)  {
    // A null number throws at once; "(555) 123-4567" becomes "5551234567".
    val phoneNumberFiltered: String = phoneNumber!!.filter {it.isLetterOrDigit()}


    val response: Response<String> = retrofitInterface.postVerifyCellAsync(url = "https://backend.example/register/verifyCell", verifyCellPostModel = VerifyCellPostModel(phoneNumberFiltered) )
    withContext(Dispatchers.Main) {
        when (response.code()) {
            200 -> {
                // Stored before the callback, so the listener already sees the number.
                DataManager.preRegUser.phoneNumber = phoneNumberFiltered
                callBack(Success(null))
            }
            400 -> {callBack(MissingParams()) }
            409 -> callBack(MissingParams(R.string.id_101018))
            else -> callBack(UnknownError)
        }
    }
}
