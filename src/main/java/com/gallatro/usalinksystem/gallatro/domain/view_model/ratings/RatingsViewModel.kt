/*
 * Fetches the user's received and given reviews through DataManager, caches each list and
 * publishes progress on a matching state flow. Each getter fetches only while its list is null.
 * The list is stored before Loaded is emitted, so collectors reacting to Loaded can read it.
 */
package com.gallatro.usalinksystem.gallatro.domain.view_model.ratings

import androidx.lifecycle.ViewModel
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.ReviewType
import kotlinx.coroutines.flow.MutableStateFlow

class RatingsViewModel : ViewModel() {
    /**
     * skip stays 0 and limit is 1500, so each request asks for a single page of at most 1500
     * reviews.
     */
    private var skip = 0
    private val limit = 1500

    var receivedLoadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)
    var givenLoadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)

    var receivedRatings: List<UserReview>? = null
    var givenRatings: List<UserReview>? = null

    fun getReceivedRatings() {
        // Once a list is cached, later calls do nothing and the state stays Loaded; this class
        // sets only Loading and Loaded.
        if (receivedRatings == null) {
            receivedLoadingState.value = LoadingState.Loading
            DataManager.getUserReviews(
                limit = limit,
                skip = skip,
                type = ReviewType.Received().value
            ) { _, reviews ->
                receivedRatings = reviews
                receivedLoadingState.value = LoadingState.Loaded
            }
        }
    }

    fun getGivenRatings() {
        if (givenRatings == null) {
            givenLoadingState.value = LoadingState.Loading
            DataManager.getUserReviews(
                limit = limit,
                skip = skip,
                type = ReviewType.Given().value
            ) { _, reviews ->
                givenRatings = reviews
                givenLoadingState.value = LoadingState.Loaded
            }
        }
    }
}
