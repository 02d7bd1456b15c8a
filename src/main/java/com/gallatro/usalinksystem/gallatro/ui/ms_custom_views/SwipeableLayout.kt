/*
 * Wraps a RelativeLayout that follows horizontal drags on itself, slides its children left by the
 * drag distance, and paints a red "Remove" strip in the space they uncover. onTouch records the
 * drag offset and calls invalidate; drawChild then reads that offset, moves every child and draws
 * the strip. Touch down, tap, swipe end and cancel are reported to swipeLayoutListener, and the
 * offset is reset to zero when the gesture ends.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R

import kotlin.math.abs

open class SwipeableLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnTouchListener {

    /**
     * Offsets of the current touch from the touch-down point. onTouch writes them, drawChild reads
     * dX, and they return to zero when the gesture ends.
     */
    private var dX = 0f
    private var dY = 0f
    /**
     * Stored as Int, so the fractional part of the touch-down position is dropped.
     */
    private var initialTouchEventX = 0
    private var initialTouchEventY = 0

    var swipeLayoutListener: SwipeLayoutListener? = null
    private val background = ColorDrawable()
    private val backgroundDeleteColor: Int = ContextCompat.getColor(context, R.color.light_red)

    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    private val menuTextSize = 45f
    private val threshold = 0.05f
    /**
     * When false, no onStartSwipe is sent, moves do not redraw, and onEndSwipe always gets
     * isConsumed false, although dX is still updated.
     */
    var canSwipe = true

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (canSwipe) {
                    swipeLayoutListener?.onStartSwipe(this)
                }
                initialTouchEventX = event.x.toInt()
                initialTouchEventY = event.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                dX = event.x - initialTouchEventX
                dY = event.y - initialTouchEventY

                if (canSwipe) {
                    // A rightward drag returns false without redrawing, so only leftward drags
                    // move the children.
                    if (dX > 0) {
                        return false
                    }

                    this.invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                // Barely moved: treat the gesture as a tap
                if (Math.abs(dX) < 5 && Math.abs(dY) < 5) {
                    swipeLayoutListener?.onClick(this)
                    dX = 0f
                    this.invalidate()
                    return false
                } else {
                    // Counts as consumed once the drag passes a third of the width. With width
                    // 900, width / 3 is 300, so dX = -301 gives true.
                    swipeLayoutListener?.onEndSwipe(this, abs(dX) > width / 3 && canSwipe)
                    dX = 0f
                    dY = 0f
                    this.invalidate()
                }
            }
            else -> {
                // Other actions, such as ACTION_CANCEL, end the swipe the same way as a long
                // ACTION_UP.
                swipeLayoutListener?.onEndSwipe(this, abs(dX) > width / 3 && canSwipe)

                dX = 0f
                dY = 0f
                this.invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun drawChild(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        if (canvas != null) {
            // Moves each child to the current offset before the child is drawn.
            translateXView(dX)

            if (dX == 0f) {
                // At rest, the strip drawable's bounds are emptied so no red remains.
                clearCanvas(
                        canvas,
                        left.toFloat(),
                        0.toFloat(),
                        left.toFloat() + dX,
                        bottom.toFloat()
                )
            } else {
                if (dX < 0) {
                    drawDeleteMenu(canvas)
                } else {
                    // A positive offset returns before super.drawChild, so the child is not drawn.
                    return false
                }
            }
        }

        return super.drawChild(canvas, child, drawingTime)
    }

    private fun translateXView(toX: Float) {
        for (i in 0 until childCount) {
            getChildAt(i)
                    .animate()
                    .translationX(toX)
                    .setDuration(0)
                    .start()
        }
    }

    private fun drawDeleteMenu(canvas: Canvas) {
        // The strip runs from right + dX to right - 20. With right 1000 and dX -200, it covers x
        // 800 to 980.
        drawBackground(canvas, Rect((right + dX).toInt(), 0, (right - 20), bottom), backgroundDeleteColor)

        val rect = Rect()

        Paint()
                .apply {
                    color = Color.WHITE
                    textSize = menuTextSize
                }
                .also {
                    // The measured text height centres the label: its baseline sits at height / 2
                    // plus half the text height.
                    it.getTextBounds("Remove", 0, 6, rect)
                }
                .apply {
                    canvas.drawText(
                            "Remove",
                            width + dX + 20,
                            height / 2 + (rect.height() / 2).toFloat(),
                            this
                    )
                }
    }

    private fun drawBackground(canvas: Canvas, rect: Rect, bgColor: Int) {
        // The same ColorDrawable is recoloured and repositioned on every draw.
        background.setColor(bgColor)
        background.bounds = rect
        background.draw(canvas)
    }

    private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        removeBackgroundSwipe()
        c?.drawRect(left, top, right, bottom, clearPaint)
    }

    private fun removeBackgroundSwipe() {
        background.setBounds(0, 0, 0, 0)
    }
}
