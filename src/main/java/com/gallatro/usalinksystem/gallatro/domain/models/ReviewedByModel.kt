/*
 * Serializable record of a nullable integer id and a nullable Long at value.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class ReviewedByModel(

        var id: Int?,
        var at: Long?

):Serializable
