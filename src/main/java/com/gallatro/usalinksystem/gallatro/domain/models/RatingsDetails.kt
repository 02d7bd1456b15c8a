/*
 * Immutable rating and review pair whose fields cannot be null, unlike RatingDetails, and which is
 * not Serializable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class RatingsDetails(
        val rating: Float,
        val review: String
)
