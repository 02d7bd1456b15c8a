/*
 * Draws an accent-colored column marker sized from Cell.cellSize and stretched to the view's
 * height. On each draw, isIntegrity picks either one rounded bar inset at both ends, or a circle
 * head whose body runs to the bottom edge.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R

class AsapSelectionView : View {

    var parentEvent : MotionEvent?=null

    var calendarGestureDetector: GestureDetector? = null

    var isIntegrity = true

    /**
     * Every constructor builds the same fill paint, because asapPaint has no initializer.
     */
    constructor(context: Context) : super(context){
        asapPaint = Paint().apply {
            color = ContextCompat.getColor(getContext(),R.color.colorAccent)
            style = Paint.Style.FILL
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        asapPaint = Paint().apply {
            color = ContextCompat.getColor(getContext(),R.color.colorAccent)
            style = Paint.Style.FILL
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        asapPaint = Paint().apply {
            color = ContextCompat.getColor(getContext(),R.color.colorAccent)
            style = Paint.Style.FILL
        }
    }

    internal var asapPaint: Paint

    // A whole selection is drawn as one rounded bar; otherwise a circle head with a body down to the bottom.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isIntegrity) drawAsapFull(canvas)
        else drawAsapPartially(canvas)
    }


    private fun drawHeader(canvas: Canvas) {

        // With cellSize 90, integer division gives center (45,45) and radius 30 before the float
        // cast.
        canvas.drawCircle((Cell.cellSize/2).toFloat(), (Cell.cellSize/2).toFloat(),(Cell.cellSize/3).toFloat(),asapPaint)

    }

    private fun drawAsapPartially(canvas: Canvas) {
        drawHeader(canvas)
        drawBody(canvas)
    }

    private fun drawBody(canvas: Canvas) {
        // Starting at the circle's center hides the body's top under the head. Bottom minus top is
        // the view's height, so the body reaches the bottom edge.
        canvas.drawRect((Cell.cellSize/2 - Cell.cellSize/3).toFloat(), (Cell.cellSize/2).toFloat(), (Cell.cellSize/2 + Cell.cellSize/3).toFloat(), (bottom - top).toFloat() , asapPaint)
    }

    private fun drawAsapFull(canvas: Canvas) {
        // With cellSize 90, the bar spans x 15 to 75 and y 18 to height minus 18, with corner
        // radius 30.
        canvas.drawRoundRect((Cell.cellSize/2 - Cell.cellSize/3).toFloat(), (Cell.cellSize/5).toFloat(), (Cell.cellSize/2 + Cell.cellSize/3).toFloat(), (bottom - top).toFloat() - Cell.cellSize/5, (Cell.cellSize/3).toFloat(), (Cell.cellSize/3).toFloat() ,asapPaint)
    }

}
