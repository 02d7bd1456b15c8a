/*
 * A NestedScrollView that can turn its own scrolling off and that passes every touch event to an
 * optional gesture detector built around a swipe delegate. Setting swipeViewDelegate rebuilds the
 * detector, and dispatchTouchEvent gives it each event before normal handling.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

open class MSNestedScrollView : NestedScrollView {
    var isScrollEnabled = true
    private var msGestureDetector: MSGestureDetector? = null

    var swipeViewDelegate: SwipeViewDelegate? = null
        set(value) {
            field = value
            // Every assignment builds a fresh detector, including when the value is null.
            msGestureDetector = MSGestureDetector(context, value)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false when disabled stops this view from claiming the gesture, so touches
        // reach the children and nothing scrolls.
        return if (isScrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollEnabled) super.onTouchEvent(ev) else false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees events even while scrolling is disabled, because this runs before the
        // isScrollEnabled checks.
        msGestureDetector?.onTouch(this, event)

        return super.dispatchTouchEvent(event)
    }


}
