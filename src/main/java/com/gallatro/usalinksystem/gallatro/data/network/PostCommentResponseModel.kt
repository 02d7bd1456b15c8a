/*
 * Holds message and status text plus three nullable PostComment slots: created, updated and
 * deleted.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel

data class PostCommentResponseModel(
    val message: String,
    val status: String,
    val created: MSPostModel.PostComment?,
    val updated: MSPostModel.PostComment?,
    val deleted: MSPostModel.PostComment?
)
