/*
 * All strokes go into one Path. onDraw and bitmap draw it with the same paint, so the exported
 * image matches the screen apart from its white background. lineTo adds each segment's straight
 * length to totalPixels, a running total across strokes until clearSignature resets both. The
 * listener gets onStartSign on touch down, then onDrawSign with the total and onEndSign on up or
 * cancel.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Signature pad: draws the finger's strokes and gives them back as a bitmap.
 */
class SignatureView : View {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // 3 dp: at density 2 the line is 6 px wide.
        strokeWidth = resources.displayMetrics.density * 3
    }
    private var listener: SignatureViewListener? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Each segment's length is truncated before it is added, so moves shorter than one pixel add
     * nothing.
     */
    private var totalPixels = 0L

    /**
     * What is on the pad, on a white background.
     */
    val bitmap: Bitmap
        get() = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setListener(listener: SignatureViewListener) {
        this.listener = listener
    }

    fun clearSignature() {
        path.reset()
        totalPixels = 0L
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps parents such as scroll containers from taking the gesture mid-stroke;
                // released on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                // moveTo starts a new contour, and resetting lastX and lastY keeps the jump from
                // the previous stroke out of the total.
                path.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
                listener?.onStartSign()
            }
            MotionEvent.ACTION_MOVE -> {
                // Points batched into one move event are drawn and counted too, so fast strokes
                // stay smooth.
                for (index in 0 until event.historySize) {
                    lineTo(event.getHistoricalX(index), event.getHistoricalY(index))
                }
                lineTo(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap with no movement adds a zero-length segment and nothing to the total.
                lineTo(event.x, event.y)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onDrawSign(totalPixels)
                listener?.onEndSign()
            }
        }
        invalidate()
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
        // Example: a move from (10, 10) to (13, 14) adds hypot(3, 4) = 5.
        totalPixels += hypot(x - lastX, y - lastY).toLong()
        lastX = x
        lastY = y
    }
}
