package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

/**
 * Result of an appointment action that returns no body; a 409 means the appointment changed state
 * meanwhile, so the user is asked to reload it.
 */
internal fun apptActionResult(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit) {
    when (response.code()) {
        200 -> callBack(Success(null))
        400 -> callBack(MissingParams())
        409 -> callBack(MissingParams(R.string.reload_appt_status))
        else -> callBack(UnknownError)
    }
}
