/*
 * Mutable holder for a nullable rating score and nullable review text; Java-serializable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class RatingDetails(

        var rating: Float?,
        var review: String?

) : Serializable
