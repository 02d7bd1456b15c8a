/*
 * Draws a filled black circle over the view's own text, sized and placed once in init from the
 * bounds of the text's first character, and drawn after the normal text on each onDraw.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MSDottedTextViewOld(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    private var radius = 14f

    private val paint = Paint()

    private var cx: Float? = null
    private var cy: Float? = null

    init {
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        val textPaint = Paint()
        val bounds = Rect()
        textPaint.setTextSize(getTextSize())
        if (getText().isNotEmpty()) textPaint.getTextBounds(getText(), 0, 1, bounds)
        // A first glyph 20 px tall gives radius 8; with empty text the bounds stay zero and the
        // radius is -2.
        radius = (bounds.height().toFloat() / 2) - 2f
        cx = radius + 1f
        cy = getY() + bounds.height() / 2 + lineHeight + 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(cx!!, cy!!, radius, paint)
    }
}
