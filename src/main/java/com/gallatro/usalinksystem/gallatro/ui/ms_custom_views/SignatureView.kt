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

/**
 * Pad the user signs on with a finger. Strokes are kept in one path; bitmap renders the pad as it
 * is shown.
 */
class SignatureView : View {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 6f
    }
    private var listener: SignatureViewListener? = null
    private var totalPixels = 0L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setListener(listener: SignatureViewListener?) {
        this.listener = listener
    }

    val bitmap: Bitmap
        get() {
            val result = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            draw(canvas)
            return result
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
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
                listener?.onStartSign()
            }
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.historySize) path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                path.lineTo(event.x, event.y)
                totalPixels += event.historySize + 1
                listener?.onDrawSign(totalPixels)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(event.x, event.y)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onEndSign()
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
