/*
 * Callback contract through which the week view receives single-tap gestures.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.view.MotionEvent

interface CalendarGestureDelegate {
    fun onSingleTap(e: MotionEvent)
}
