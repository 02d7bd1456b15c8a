/*
 * A SelectionView subclass that carries an optional id and a start and end value as nullable
 * fields. All three constructors pass straight to the matching superclass constructors, and the
 * new fields start as null.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar

import android.content.Context
import android.util.AttributeSet

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.SelectionView

class SelectionViewGeneral : SelectionView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var extensionId: String? = null
    var extensionStart: Long? = null
    var extensionEnd: Long? = null
}
