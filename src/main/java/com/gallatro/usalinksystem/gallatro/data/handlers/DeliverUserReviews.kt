/*
 * Unlike the other handlers, this one passes a string resource id plus the review list, not a
 * BaseNetworkResponse.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import retrofit2.Response

fun deliverUserReviews(res: Response<List<UserReview>>, callBack: ((message: Int, reviews: List<UserReview>?) -> Unit)) {

    if (res.code() == 200) {
        callBack(R.string.success_api_message, res.body())
    } else {
        // A non-200 status gives the bad_status_code message and a null list, so callers must
        // null-check the reviews.
        callBack(R.string.bad_status_code, null)
    }

}
