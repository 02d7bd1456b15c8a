/*
 * On a 200, hands the email subscription response body to the callback without touching the
 * session; any other status becomes UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.EmailSubscriptionResponse
import retrofit2.Response

class ToggleEmailSubscriptionResult(

    private val response: Response<EmailSubscriptionResponse>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {
        when(response.code()){

            200 -> {
                // The body may be null even on a 200.
                callBack(Success(response.body()))
            }
            else -> callBack(UnknownError)
        }
    }
}
