/*
 * Lets a list report a tapped review; reviewType defaults to -1.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import com.gallatro.usalinksystem.gallatro.domain.models.UserReview

interface RatingsDelegate {
    fun onRatingClick(review: UserReview, reviewType: Int = -1)
}
