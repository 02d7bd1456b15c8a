/*
 * Draws a draggable calendar selection that switches between a solid rounded bar and a ghost form,
 * which is two circular handles joined by a thin bar. A short tap on the solid form switches it to
 * ghost and starts the shared MSTimer. While in ghost form, dragging moves the view by rewriting
 * its FrameLayout top margin. The timer's finish and reset callbacks return the view to the solid
 * form. Touch phases are reported to a ScrollViewDelegate and a ViewSelectionDelegate, and the
 * view sits in MSTimer.listObservable from construction until it is detached.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.MSTimer
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.MSTimerListener
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.CalendarGestureDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.WeekGestureDetector

import kotlin.math.max
import kotlin.math.min

open class SelectionView: View, MSTimerListener, CalendarGestureDelegate {
    private var mScrollViewListener: ScrollViewDelegate? = null
    private var mViewSelectionDelegate: ViewSelectionDelegate? = null
    /**
     * onTouchEvent feeds every event to this detector first; it wraps a WeekGestureDetector built
     * with this view as its CalendarGestureDelegate.
     */
    var calendarGestureDetector = GestureDetector(context, WeekGestureDetector(this))
    /**
     * True means the editable handle form; onDraw, resetView and the tap branch of ACTION_UP
     * change it.
     */
    var isGhost = true
    /**
     * Alpha given to the paints in the solid state, and by resetView to all three paints.
     */
    private var bodyAlpha = 185
    internal var marginPaint = Paint().apply {
        this.color = Color.BLACK
        this.style = Paint.Style.FILL
    }
    internal var selectPaint = Paint().apply {
        this.color = Color.BLACK
        this.style = Paint.Style.FILL
    }
    internal var ghostPaint = Paint().apply {
        this.color = Color.BLACK
        this.alpha = 100 // semi-transparent appearance
    }

    /**
     * Distance between the finger's raw Y and the top margin at ACTION_DOWN, kept so that MOVE can
     * keep the view under the finger.
     */
    var positionY = 0
    var startY = 0f
    var drag = false
    /**
     * While this is true, MOVE in ghost form leaves the position alone; nothing in this class sets
     * it.
     */
    var extend = false

    /**
     * This is false only before the first draw, which takes the solid branch and then sets it, so
     * the ghost form is drawn only after a later tap.
     */
    var isAddedByUser = false
    // Canvas coordinates are floats.
    private val cellSize get() = Cell.cellSize.toFloat()
    /**
     * Each constructor cancels any running countdown before it registers this view.
     */
    constructor(context: Context): super(context) {
        MSTimer.cancel()
        MSTimer.listObservable.add(this)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        MSTimer.cancel()
        MSTimer.listObservable.add(this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        MSTimer.cancel()
        MSTimer.listObservable.add(this)
    }
    /**
     * The view is removed from the listener list so the timer stops reaching it; ACTION_DOWN adds
     * it back if needed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MSTimer.listObservable.remove(this)
        MSTimer.cancel()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // While the user is editing the selection, each redraw restarts the timer, so idle time
        // counts from the last frame.
        if (isGhost && isAddedByUser) {
            MSTimer.restart()
            MSTimer.start()
        }
        // Ghost form: opaque handle circles with a semi-transparent bar between them.
        if (isGhost && isAddedByUser) {
            marginPaint.alpha = 255 // opaque appearance
            ghostPaint.alpha = 100 // semi-transparent appearance
            drawHeader(canvas)
            drawTail(canvas)
            drawBody(canvas)
        } else {
            selectPaint.alpha = bodyAlpha
            isGhost = false
            drawRoundRect(canvas)
            isAddedByUser = true
        }
    }

    /**
     * This acts only in ghost form; taps on the solid form are handled in ACTION_UP.
     */
    override fun onSingleTap(e: MotionEvent) {
        if (isGhost)
            mViewSelectionDelegate?.onGhostTouch(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        calendarGestureDetector.onTouchEvent(event)
        // The cast needs the parent to supply FrameLayout.LayoutParams; any other type throws
        // ClassCastException here.
        val params = layoutParams as FrameLayout.LayoutParams
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Adds back a view that onDetachedFromWindow removed, so the timer can reach it
                // again.
                if((!MSTimer.listObservable.contains(this)) && !isGhost) {
                    MSTimer.listObservable.add(this)
                }
                startY = event.rawY
                mViewSelectionDelegate?.onStartEditView(this)
                if (isGhost) {
                    mScrollViewListener?.onTouchView()
                    // Example: rawY 500 with topMargin 320 gives positionY 180, and a later MOVE
                    // at rawY 560 sets topMargin 380.
                    positionY = event.rawY.toInt() - params.topMargin
                } else {
                    //edit the view
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isGhost) {
                    mViewSelectionDelegate?.onMoveView(this)
                    if (!extend) {
                        drag = true
                        params.topMargin = (event.rawY.toInt() - positionY)
                        // Assigning layoutParams again is what requests a new layout with the
                        // changed margin.
                        layoutParams = params
                    }
                } else {
                    //edit the view
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                drag = false
                mScrollViewListener?.onEndTouchView()
                // Less than 10 px of vertical travel counts as a tap: with startY 400, rawY 406
                // differs by 6 and is a tap, while rawY 430 differs by 30 and is a drag.
                if (max(event.rawY, startY) - min(event.rawY, startY) < 10) { // Tap
                    if (!isGhost) {
                        // Cancel and then start runs the countdown from the beginning before the
                        // view enters ghost form.
                        MSTimer.cancel()
                        MSTimer.start()
                        isGhost = true
                        mViewSelectionDelegate?.enterEditMode()
                    }
                } else {
                    mViewSelectionDelegate?.onStopEditView(this)
                    this.invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                drag = false
                mScrollViewListener?.onEndTouchView()
            }
        }
        return true
    }

    /**
     * Returns the view to the solid form; the invalidate makes onDraw take its solid branch.
     */
    private fun resetView(){
        isGhost = false
        selectPaint.alpha = bodyAlpha
        ghostPaint.alpha = bodyAlpha
        marginPaint.alpha = bodyAlpha
        invalidate()
    }

    /**
     * Expiry also ends edit mode in the delegate, while onTimerReset only resets this view.
     */
    override fun onTimerFinish() {
        resetView()
        mViewSelectionDelegate?.exitEditMode()
    }

    override fun onTimerReset() {
        resetView()
    }

    private fun drawHeader(canvas: Canvas) {
        canvas.drawCircle(cellSize/2, cellSize/2, cellSize/3, marginPaint)
    }

    private fun drawTail(canvas: Canvas) {
        // bottom minus top is the view height, so the tail circle sits half a cell above the
        // bottom edge.
        canvas.drawCircle(cellSize/2, bottom.toFloat() - top.toFloat() - cellSize / 2, cellSize/3, marginPaint)
    }

    /**
     * With cellSize 60 the bar spans x 10 to 50 and runs from y 30 to height minus 30, between the
     * two handle centres.
     */
    private fun drawBody(canvas: Canvas) {
        canvas.drawRect(
            cellSize/2 - cellSize/3,
            cellSize/2,
            cellSize/2 + cellSize/3,
            bottom.toFloat() - top.toFloat() - cellSize / 2,
            ghostPaint
        )
    }

    /**
     * With cellSize 60 this spans x 10 to 50 and y 12 to height minus 12, with corners of radius
     * 20.
     */
    private fun drawRoundRect(canvas: Canvas) {
        canvas.drawRoundRect(
            cellSize / 2 - cellSize / 3,
            cellSize / 5,
            cellSize / 2 + cellSize / 3,
            bottom.toFloat() - top.toFloat() - cellSize / 5,
            cellSize / 3,
            cellSize / 3,
            selectPaint
        )
    }

    /**
     * This listener gets onTouchView on a ghost ACTION_DOWN and onEndTouchView on UP or CANCEL.
     */
    fun setSelectionViewListener(listener: ScrollViewDelegate?) {
        mScrollViewListener = listener
    }

    fun setSelectionViewTouch(listener: ViewSelectionDelegate?) {
        mViewSelectionDelegate = listener
    }
}
