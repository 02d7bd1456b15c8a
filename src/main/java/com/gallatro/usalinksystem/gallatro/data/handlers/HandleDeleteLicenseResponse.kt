package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleDeleteLicenseResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        else -> callBack(UnknownError)
    }
}
