/*
 * Abstract LinearLayout base with two constructors and an overridable default for child params,
 * WRAP_CONTENT in width and height.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class MSParentLinearLayout: LinearLayout {
    constructor(context: Context): super(context) {}
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {}

    /**
     * Subclasses override this to size the children they add.
     */
    public open fun getLinearLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
