/*
 * Callback for opening one review's details, passing the review and an integer type.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import com.gallatro.usalinksystem.gallatro.domain.models.UserReview

interface RatingAllFragmentListener {
    fun onClickToRatingDetails(review: UserReview, reviewType: Int)
}
