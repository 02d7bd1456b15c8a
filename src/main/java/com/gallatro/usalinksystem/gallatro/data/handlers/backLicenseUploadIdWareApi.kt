/*
 * Posts a base64 license image to the parser and returns the raw Response, whose body
 * backLicenseUploadCallback passes through unchecked.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.IdWareDriversLicensePostModel
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareDriversLicenseResModel
import retrofit2.Response

suspend fun NetworkManager.backLicenseUploadIdWareApi(base64Image: String): Response<IdWareDriversLicenseResModel> {
    // Unlike the multipart OCR call, the key and the image travel together inside one
    // IdWareDriversLicensePostModel.
    return retrofitInterface.postLicenseImageIdWareAsync(
        "https://app1.idware.net/DriverLicenseParserRest.svc/ParseImage",
        IdWareDriversLicensePostModel(
            "YOUR_IDWARE_API_KEY",
            base64Image
        )
    )
}
