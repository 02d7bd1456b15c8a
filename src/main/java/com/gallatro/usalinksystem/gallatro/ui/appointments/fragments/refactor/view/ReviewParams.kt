/*
 * Nullable flags and review data that ReviewView reads; there, a null flag acts like false.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import com.gallatro.usalinksystem.gallatro.domain.models.Review

data class ReviewParams(
    var isPro: Boolean? = null,
    var isReviewFromClient: Boolean? = null,
    var isReviewFromPro: Boolean? = null,
    var review: Review? = null,
    var name: String? = null,
)
