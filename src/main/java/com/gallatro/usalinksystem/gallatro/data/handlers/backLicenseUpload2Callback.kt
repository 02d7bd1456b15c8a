/*
 * Merges an OCR response and an upload response into one four-argument callback (message resource,
 * success flag, upload body, first OCR model).
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.IdWareOCRResModel
import retrofit2.Response

fun backLicenseUpload2Callback(
    idWareApi: Response<List<IdWareOCRResModel>>,
    msApi: Response<String>,
    callBack: (Int, Boolean, String?, IdWareOCRResModel?) -> Unit
) {
    // Only msApi's status decides success, so a failed or empty OCR response still reports
    // success, with firstOrNull giving a null model.
    if (msApi.code() == 200) {
        callBack(
            R.string.success_api_message,
            true,
            msApi.body(),
            idWareApi.body()?.firstOrNull()
        )
    } else {
        // Any non-200 upload status discards the OCR body and sends nulls.
        callBack(
            R.string.bad_status_code,
            false,
            null,
            null
        )
    }
}
