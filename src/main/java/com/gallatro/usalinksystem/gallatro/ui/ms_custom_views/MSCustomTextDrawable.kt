/*
 * Draws a rounded band across the full clip width, centred on `height`, with the text centred
 * inside it. Paint colours and text size are fixed in the constructor from `transparent` and
 * `screenHeight`. Setting `text` calls invalidateSelf so the next draw shows the new string.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class MSCustomTextDrawable(
    mColor: Int,
    screenHeight: Int,
    text: CharSequence,
    transparent: Boolean = false
) : Drawable() {
    private val paintRect: Paint
    private val paintText: Paint

    init {
        paintRect = Paint().apply {
            isAntiAlias = true
            color = mColor
        }
        paintText = Paint().apply {
            textAlign = Paint.Align.CENTER
            if (transparent) {
                color = Color.GRAY
                // Text size uses integer division of screenHeight: with 1000 it is 200px for the
                // transparent variant and 166px otherwise.
                textSize = (screenHeight / 5).toFloat()
            } else {
                color = Color.WHITE
                textSize = (screenHeight / 6).toFloat()
            }
        }
    }

    /**
     * Only the band's vertical position reads this; changing it later does not resize the text,
     * which keeps the size taken from the constructor's screenHeight.
     */
    var height: Int = screenHeight

    override fun draw(canvas: Canvas) {
        val r = Rect()
        paintText.getTextBounds(text.toString(), 0, text.toString().length, r)

        // The band spans height/2 ± height/8 with integer division, so height 800 gives top 300
        // and bottom 500.
        val rect =
            RectF(
                canvas.clipBounds.left.toFloat(),
                (height / 2 - height / 8).toFloat(),
                canvas.clipBounds.right.toFloat(),
                (height / 2 + height / 8).toFloat()
            )
        canvas.drawRoundRect(rect, 6.0F, 6.0F, paintRect)

        // x plus half the text width is half the band width, which is where Align.CENTER puts the
        // text's middle. The baseline sits half the text height below centerY, which roughly
        // centres the glyphs vertically.
        val x = (rect.width() - r.width()) / 2
        canvas.drawText(
            text.toString(),
            x + r.width() / 2,
            rect.centerY() + r.height() / 2,
            paintText
        )
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getIntrinsicWidth(): Int = -1
    override fun getIntrinsicHeight(): Int = -1
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE

    var text: CharSequence = text
        set(value) {
            field = value
            invalidateSelf()
        }
}
