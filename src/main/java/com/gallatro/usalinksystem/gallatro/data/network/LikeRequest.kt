/*
 * Carries a single non-null didLike flag as an immutable value.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class LikeRequest(
    val didLike: Boolean
)
