/*
 * Used as a touch listener: every event goes to a GestureDetector, whose listener turns horizontal
 * flings into swipe calls on this object. Those calls are then passed on to the optional
 * SwipeViewDelegate. A right swipe also carries the final x as an Int.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class MSGestureDetector(context: Context, private val swipeViewDelegate: SwipeViewDelegate?) :
    View.OnTouchListener, SwipeDelegate {

    private var gestureDetector: GestureDetector = GestureDetector(context, MSGestureListener(this))

    /**
     * The detector's boolean is returned as-is, so the view consumes the event whenever the
     * detector handles it.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    override fun onSwipeLeft() { swipeViewDelegate?.onSwipeLeft() }

    override fun onSwipeRight(x: Int) { swipeViewDelegate?.onRightSwipe(x) }

    class MSGestureListener(private val swipeDelegate: SwipeDelegate)
    : GestureDetector.SimpleOnGestureListener() {

        private val SWIPE_DISTANCE_TRESHOLD = 80
        private val SWIPE_VELOCITY_TRESHOLD = 50

        /**
         * Returning true on the down event lets the detector keep tracking the gesture, so onFling
         * can later fire.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // With no starting event the distance can't be measured, so no swipe is reported.
            if (e1 == null) return false
            val distanceX = e2.x - e1.x
            val distanceY = e2.y - e1.y
            // Example: dx 120, dy 30, velocityX 400 counts as a right swipe. A dx of -60 is
            // rejected because it is under the 80px threshold.
            if (Math.abs(distanceX) > Math.abs(distanceY) &&
                Math.abs(distanceX) > SWIPE_DISTANCE_TRESHOLD &&
                Math.abs(velocityX) > SWIPE_VELOCITY_TRESHOLD
            ) {
                if (distanceX > 0) swipeDelegate.onSwipeRight(e2.x.toInt())
                else swipeDelegate.onSwipeLeft()
                return true
            }
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = super.onSingleTapConfirmed(e)
    }
}
