/*
 * Holds an activity result's request code, result code and returned Intent.
 */
package com.gallatro.usalinksystem.gallatro.utils

import android.content.Intent

data class MSActivityResult(
    val resultCode: Int,
    val requestCode: Int,
    val data: Intent?
)
