/*
 * Holds optional promo limits: a type code, a from/to range, state, city and min. All are nullable
 * and Serializable.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class PromoRestrictions(
    val type: Int? = null,
    val from: Long? = null,
    val to: Long? = null,
    val state: String? = null,
    val city: String? = null,
    val min: String? = null
) : Serializable
