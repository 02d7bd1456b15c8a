/*
 * Sends a booking's overall rating and per-detail ratings with the user's bearer token, then maps
 * the response to a callback on the main thread.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.LeaveReviewBody
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.RatingDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendLeaveReview(
    manager: NetworkManager,
    booking: String?,
    ratingVal: Float?,
    detailArray: List<RatingDetail>?,
    callBack: (BaseNetworkResponse) -> Unit
) = manager.run {
    val reviewBody = LeaveReviewBody(
        booking,
        ratingVal,
        detailArray
    )
    retrofitInterface.leaveReview(userRepository.bearer, reviewBody)
}.also { response ->
    withContext(Dispatchers.Main) {
        // The callback mapping runs on Dispatchers.Main so the callback can touch the UI, while
        // the function as a whole still returns the raw Response.
        response.run { leaveReviewResult(this, callBack) }
    }
}
