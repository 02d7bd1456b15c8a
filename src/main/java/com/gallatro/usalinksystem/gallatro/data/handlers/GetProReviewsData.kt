/*
 * Fetches one pro's reviews with the bearer token from the manager's user repository, then maps
 * the HTTP status on the main thread. Only a 200 reaches the callback; every other status is only
 * logged.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun getProReviewsData(id: String, manager: NetworkManager, callBack: (BaseNetworkResponse) -> Unit) {
    // This call runs in the caller's coroutine context. For id "42" the request path is
    // "pro/reviews/42".
    val response: Response<List<UserReview>> = DataManager.getRetrofitInterface().getProReviewsDataAsync(
        "pro/reviews/$id",
        manager.userRepository.bearer
    )

    // The result is handed to the callback on the main thread
    withContext(Dispatchers.Main) {
        when (response.code()) {
            200 -> {
                // An exception from building the result or from the callback is posted as a
                // converter error instead of propagating.
                try {
                    callBack(Success(response.body()))
                } catch (e: Exception) {
                    NotificationsCenter.postJsonConverterError()
                }
            }
            404 -> {
                Log.e("pro_reviews", "404 Bad Status Code")
            }
            else -> {
                Log.e("pro_reviews", "Bad Status Code")
            }
        }
    }
}
