/*
 * Hands the newsletter subscription response body to the callback on a 200 and changes no shared
 * state.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.NewsletterSubscriptionResponse
import retrofit2.Response

class ToggleNewsletterSubscriptionResult(

    private val response: Response<NewsletterSubscriptionResponse>,
    private val callBack: (BaseNetworkResponse) -> Unit)
{

    operator fun invoke() {
        // There is no 400 branch here, so missing parameters also end as UnknownError.
        when(response.code()){

            200 -> {
                callBack(Success(response.body()))
            }
            else -> callBack(UnknownError)
        }
    }
}
