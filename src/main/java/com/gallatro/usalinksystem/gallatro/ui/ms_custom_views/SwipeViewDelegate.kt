/*
 * Callbacks for a left swipe and a right swipe with an offset.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

interface SwipeViewDelegate {
    fun onSwipeLeft()
    fun onRightSwipe(x: Int)
}
