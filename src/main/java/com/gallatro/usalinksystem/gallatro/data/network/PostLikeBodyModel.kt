/*
 * Carries only the integer id of a post, which cannot be null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PostLikeBodyModel(
    val postId: Int
)
