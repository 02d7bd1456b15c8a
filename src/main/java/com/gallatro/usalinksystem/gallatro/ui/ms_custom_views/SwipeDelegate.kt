package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

/**
 * Receives the horizontal swipes MSGestureDetector recognises; a right swipe carries its end x.
 */
interface SwipeDelegate {
    fun onSwipeLeft()
    fun onSwipeRight(x: Int)
}
