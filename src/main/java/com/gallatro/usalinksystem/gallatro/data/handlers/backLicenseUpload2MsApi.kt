/*
 * Wraps the base64 image, its extension, an image type code and an optional UUID in a UserBody,
 * posts it and returns the raw Response<String>, leaving status checks to the callback.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.UserBody
import retrofit2.Response
import java.util.UUID

suspend fun NetworkManager.backLicenseUpload2MsApi(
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
