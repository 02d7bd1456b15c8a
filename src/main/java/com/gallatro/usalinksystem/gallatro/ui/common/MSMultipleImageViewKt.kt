/*
 * Sentinel string that `MSMultipleImageView.loadImages` shows as the placeholder avatar.
 */
@file:JvmName("MSMultipleImageViewKt")

package com.gallatro.usalinksystem.gallatro.ui.common

const val EMPTY_USER_IMAGE = "empty_user_image"
