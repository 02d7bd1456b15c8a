/*
 * Review record linking a sender and receiver (ids plus details) to a booking id, with
 * per-category ratings, their average, a creation time and three flags; every field is nullable
 * and the class is Serializable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class UserReview(val to: String?,
                      val from: String?,
                      val bookingId: String?,
                      val ratingsDetails: List<RatingsDetails>?,
                      val average: Float?,
                      val createdAt: Long?,
                      val toDetails: ReviewsDetails?,
                      val fromDetails: ReviewsDetails?,
                      val isPotential: Boolean?,
                      val didModerate: Boolean?,
                      val asClient: Boolean?): Serializable {
}
