/*
 * Serializable review that pairs an overall rating with a list of RatingDetails and a Long at
 * value.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class Review(

        var rating: Float?,
        var details: List<RatingDetails>?,
        var at: Long?

) : Serializable
