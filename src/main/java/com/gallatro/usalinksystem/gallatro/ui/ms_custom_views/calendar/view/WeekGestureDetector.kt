package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Passes the single taps recognised on a calendar view on to its delegate.
 */
class WeekGestureDetector(private val delegate: CalendarGestureDelegate) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        delegate.onSingleTap(e)
        return true
    }
}
