/*
 * Maps the license add status to a callback result: 200 reports success and 400 reports missing
 * parameters.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

internal fun handleAddNewLicenseResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
    }

}
