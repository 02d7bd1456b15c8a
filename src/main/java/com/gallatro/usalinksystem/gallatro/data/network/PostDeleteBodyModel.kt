/*
 * Wraps only the integer id of a comment, as one non-null field.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PostDeleteBodyModel(
    val commentId: Int
)
