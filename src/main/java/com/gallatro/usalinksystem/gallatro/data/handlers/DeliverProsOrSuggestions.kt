/*
 * Reports pros or suggestions: any suggestions send ProsSuccess(null, true); otherwise the body's
 * pros, possibly null, go with false.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import retrofit2.Response

    suspend fun deliverProsOrSuggestions(response: Response<Pros>,
    callBack: (BaseNetworkResponse) -> Unit)
    {
        // This parses as (size ?: 0) > 0, so a missing body or list counts as no suggestions.
        val hasSuggestions = response.body()?.suggest?.size ?: 0 > 0

        if (hasSuggestions) {
            callBack(ProsSuccess(null, true))
        }
        else {
            callBack(ProsSuccess(
                response.body()?.pros,
                false))
        }
    }
