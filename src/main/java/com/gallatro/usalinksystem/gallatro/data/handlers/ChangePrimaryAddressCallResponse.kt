/*
 * On 200 it writes the given address into the current session's user before reporting success, so
 * local state changes only on that code.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import retrofit2.Response

fun changePrimaryAddressCallResponse(response: Response<Unit>, address: Address, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            // The ?. chain skips the assignment when there is no current session or user, yet
            // success is still reported.
            DataManager.currentSession?.user?.address = address
            callBack(Success<Unit>(null))
        }
        400 -> {
            // Code 400 passes the missing_address_fields resource.
            callBack(MissingParams(R.string.missing_address_fields))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
