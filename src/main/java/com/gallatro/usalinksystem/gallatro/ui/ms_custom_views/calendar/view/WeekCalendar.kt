package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.util.AttributeSet
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.MSParentLinearLayout

/**
 * One week of the schedule list (viewgroup_schedule_item), laid out as a row.
 */
class WeekCalendar : MSParentLinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
