package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import org.joda.time.DateTime

/**
 * Container of the availability week in fragment_week. Its callback types are what the week
 * views (AvaWeekView) report week changes and ASAP actions through.
 */
class AvailabilitySwipeView : LinearLayout {

    /**
     * The week on show, by its start date.
     */
    data class WeekInterval(val mDate: DateTime?)

    interface OnWeekChangeCallback {
        fun onWeekChanged(weekInterval: WeekInterval, page: Int?)
        fun onChangeAsap(asap: Boolean)
        fun onInfoAsapClick()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
