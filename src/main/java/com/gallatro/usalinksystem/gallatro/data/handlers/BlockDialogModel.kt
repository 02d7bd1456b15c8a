/*
 * Serializable dialog settings. Because priority is marked transient, Java serialization skips
 * that field when writing.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import java.io.Serializable

data class BlockDialogModel(
    var type: String,
    var title: Int,
    var subTitle: Int,
    var image: Int,
    @field:Transient var priority: PermissionPriority,
    var requestCode: Int
) : Serializable
