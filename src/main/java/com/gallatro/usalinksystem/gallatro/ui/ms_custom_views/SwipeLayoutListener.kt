/*
 * Callbacks a swipeable view fires when a swipe starts, ends, or is tapped.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.view.View

interface SwipeLayoutListener {
    fun onStartSwipe(v: View)
    fun onEndSwipe(v: View, isConsumed: Boolean)
    fun onClick(v: View)
}
