/*
 * Builds the same UserBody request as backLicenseUpload2MsApi from the image, extension, type code
 * and optional UUID, and returns the unhandled Response<String> for backLicenseUploadCallback.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.UserBody
import retrofit2.Response
import java.util.UUID

suspend fun NetworkManager.backLicenseUploadMsApi(
    base64Image: String,
    imageExtension: String,
    userImageType: Int,
    uuid: UUID?
): Response<String> {
    return retrofitInterface.postImageGenRegAsync(
        UserBody(
            base64Image,
            imageExtension,
            userImageType,
            uuid
        )
    )
}
