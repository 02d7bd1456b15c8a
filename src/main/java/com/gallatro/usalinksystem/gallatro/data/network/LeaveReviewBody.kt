/*
 * Bundles booking, rating and a RatingDetail list; all nullable, defaulting to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.RatingDetail

data class LeaveReviewBody(
    val booking: String? = null,
    val rating: Float? = null,
    val details: List<RatingDetail>? = null
)
