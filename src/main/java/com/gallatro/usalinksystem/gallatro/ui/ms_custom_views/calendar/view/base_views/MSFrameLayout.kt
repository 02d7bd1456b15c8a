/*
 * Abstract FrameLayout base whose subclasses get a default for child layout params, WRAP_CONTENT
 * in both dimensions unless overridden.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MSFrameLayout : FrameLayout {
    constructor(context: Context): super(context) {}
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {}

    /**
     * Subclasses may override this to give children other sizes.
     */
    open fun getLinearLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
}
