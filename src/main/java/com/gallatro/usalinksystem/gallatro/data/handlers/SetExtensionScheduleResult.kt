/*
 * Turns a finished schedule-extension response into one callback outcome chosen by HTTP status,
 * making exactly one callback per invoke.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import retrofit2.Response

class SetExtensionScheduleResult(

    private val response: Response<List<AdditionalScheduleModel>>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {
        when(response.code()){

            // Only a 200 passes the returned schedule list on, and that body may still be null.
            200 -> callBack(Success(response.body()))
            400 -> callBack(MissingParams())
            else -> callBack(UnknownError)
        }
    }
}
