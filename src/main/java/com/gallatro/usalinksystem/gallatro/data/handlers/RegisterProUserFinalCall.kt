/*
 * Reports the final pro-user registration status to the callback. On any non-200 status it first
 * writes helperProRequestModel into DataManager.preRegProUser.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.HelperProRequestModel

import retrofit2.Response

fun handleRegisterProUserFinalCall(response: Response<Unit?>, callBack: (BaseNetworkResponse) -> Unit, helperProRequestModel: HelperProRequestModel ) {
    when (response.code()) {
        200 -> {
            callBack(Success(null))
        }
        400 -> {

            // Saved before the callback, so a listener reacting to the error already finds it.
            DataManager.preRegProUser.setHelperModel(helperProRequestModel)
            callBack(MissingParams())
        }
        else -> {
            DataManager.preRegProUser.setHelperModel(helperProRequestModel)
            callBack(UnknownError)
        }
    }
}
