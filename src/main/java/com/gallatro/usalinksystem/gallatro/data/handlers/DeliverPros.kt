/*
 * Hands the response body to the callback unchanged, ignoring the status code; a missing body
 * gives null.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import retrofit2.Response

    suspend fun deliverPros(callBack: (Pros?) -> Unit,
        response: Response<Pros>) {
        callBack(response.body())
    }
