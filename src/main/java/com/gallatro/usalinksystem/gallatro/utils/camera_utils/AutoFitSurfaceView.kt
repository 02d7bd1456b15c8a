package com.gallatro.usalinksystem.gallatro.utils.camera_utils

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * The surface the full-screen camera draws its preview on.
 */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle)
