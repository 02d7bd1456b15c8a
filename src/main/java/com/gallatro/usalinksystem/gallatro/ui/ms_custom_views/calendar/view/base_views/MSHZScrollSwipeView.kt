/*
 * HorizontalScrollView base whose scrolling can be turned off through isScrollEnabled, and which
 * ignores stylus input and hover. Stylus touches are never taken from the children, hover events
 * are dropped, and the hovered state is held false.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeViewDelegate

abstract class MSHZScrollSwipeView: HorizontalScrollView, SwipeViewDelegate {
    var isScrollEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Only pointer 0's tool type is checked, so a gesture that begins with the stylus stays
        // with the children.
        return if (ev!=null && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) false
        else if (isScrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun setHovered(hovered: Boolean) {
        super.setHovered(false)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // With scrolling off this returns false, so the touch is left unconsumed.
        return if (isScrollEnabled) super.onTouchEvent(ev) else false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        return false
    }
}
