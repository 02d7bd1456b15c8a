/*
 * Receives the bitmap from an upload step; it may be null.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.interfaces

import android.graphics.Bitmap

interface ImageUploadCallback {
    fun onImageUploaded(bitmap: Bitmap?)
}
