/*
 * Reports LicenseSuccess holding both response bodies when msApi returns 200, so the parser body
 * may be null because its status is never checked.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.IdWareDriversLicenseResModel
import retrofit2.Response

fun backLicenseUploadCallback(
    idWareApi: Response<IdWareDriversLicenseResModel>,
    msApi: Response<String>,
    callBack: (BaseNetworkResponse) -> Unit
) {
    if (msApi.code() == 200) {
        callBack(
            LicenseSuccess(
                msApi.body(),
                idWareApi.body()
            )
        )
    } else {
        // Any other upload status yields UnknownError.
        callBack(UnknownError)
    }
}
