/*
 * Re-enables the loading animation for the state endpoint when this call ran without it. It then
 * reports Success with the license map on status 200, otherwise UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.GallaTroURL
import com.gallatro.usalinksystem.gallatro.data.network.StateLicenseInfo
import retrofit2.Response

fun deliverStateLicenses(showLoading: Boolean, res: Response<HashMap<String, StateLicenseInfo>>, callBack: ((response: BaseNetworkResponse) -> Unit)) {
    // Let the loading animation show again for this endpoint
    if (!showLoading) {
        // This runs before the status check, so the URL leaves the shared exclusion set even when
        // the request fails.
        GallaTroURL.excludeUrlShowingLoadingAnimation.remove("https://api.service.example/api/state")
    }

    if (res.code() == 200) {
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }
}
