/*
 * Uploads the back of a license in two steps, then hands both results to a callback on the main
 * thread. The image goes first as base64 through one manager call and then as a multipart file
 * through another.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.IdWareOCRResModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun CoroutineScope.backLicenseUpload2Work(
        image: File,
        manager: NetworkManager,
    base64Image: String,
    imageExtension: String,
    userImageType: Int,
        uuid: UUID?,
        callBack: (Int, Boolean, String? , IdWareOCRResModel?) -> Unit
) {
    // This request is awaited right away, so it finishes before the multipart upload below starts
    // and the two never overlap.
    val resMs = async { manager.backLicenseUpload2MsApi(base64Image, imageExtension,userImageType,uuid) }.await()
    val requestFile: RequestBody = image.asRequestBody("image/*".toMediaTypeOrNull())

    // The file is sent in the form field "image" under its own file name, with a wildcard image
    // media type.
    val multipartBody = MultipartBody.Part.createFormData(
        "image",
        image.name,
        requestFile
    )
    val resOcr = async { manager.backLicenseUpload2IdWareApi(multipartBody) }.await()
    // Both results go to the callback on the main dispatcher, so it may update UI state.
    withContext(Dispatchers.Main) {
        backLicenseUpload2Callback(resOcr, resMs,  callBack)
    }
}
