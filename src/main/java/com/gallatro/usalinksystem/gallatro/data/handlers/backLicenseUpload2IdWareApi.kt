/*
 * Posts an image part as a multipart OCR request and returns the raw Response, whose list body
 * backLicenseUpload2Callback reduces to its first entry.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.IdWareOCRResModel
import okhttp3.MultipartBody
import retrofit2.Response

suspend fun NetworkManager.backLicenseUpload2IdWareApi(filePart: MultipartBody.Part): Response<List<IdWareOCRResModel>> {
    // The signature and photo flags go as separate string form-data parts next to the file part,
    // with the endpoint and key passed per call.
    return retrofitInterface.postLicenseOCRImageIdWareAsync(
        "https://ocr.idware.net/api/ocr/recognize",
        filePart,
        MultipartBody.Part.createFormData("ReturnSignatureImage", "true"),
        MultipartBody.Part.createFormData("ReturnPhotoImage", "true"),
        "YOUR_IDWARE_API_KEY"
    )
}
