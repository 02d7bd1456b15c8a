/*
 * Pairs a required comment id with comment text that may be null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PostEditBodyModel(
    val commentId: Int,
    val comment: String?
)
