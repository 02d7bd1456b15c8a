package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback

/**
 * One answer per question; rating is a var so each question screen can set its score in place.
 */
data class RatingDetail(
    val review: String,
    // internalReview and description are kept out of serialization
    @Transient
    val internalReview: String,
    @Transient
    val description: String,
    var rating: Float
)
