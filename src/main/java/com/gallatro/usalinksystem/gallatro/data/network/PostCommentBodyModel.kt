/*
 * Pairs a post id with comment text; neither field may be null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PostCommentBodyModel(
    val postId: Int,
    val comment: String
)
