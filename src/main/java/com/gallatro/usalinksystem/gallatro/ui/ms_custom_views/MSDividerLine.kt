/*
 * Shows a divider: the view's background and a 10px line are both filled with the divider gray
 * colour resource. All three constructors build the same paint and set the same background. onDraw
 * draws the line from x 0 to 80 at the view's `y`.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R

class MSDividerLine : View {
    private var paint: Paint

    constructor(context: Context) : super(context) {
        paint = Paint().apply {
            strokeWidth = 10F
            color =
                ContextCompat.getColor(context, R.color.divider_line_gray)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_line_gray))
    }

    /**
     * This two-argument form is the one the framework calls when the view is inflated from layout
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint().apply {
            strokeWidth = 10F
            color = ContextCompat.getColor(context, R.color.divider_line_gray)
        }
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.divider_line_gray
            )
        )
    }

    /**
     * Used when a default style attribute is passed. It repeats the same paint and background
     * setup as the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint().apply {
            strokeWidth = 10F
            color = ContextCompat.getColor(context, R.color.divider_line_gray)
        }
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.divider_line_gray
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        // `y` is View.getY(), which is the view's position in its parent plus translation. Here it
        // is used as the line's canvas y.
        canvas.drawLine(0F, y, 80F, y, paint)
    }

}
