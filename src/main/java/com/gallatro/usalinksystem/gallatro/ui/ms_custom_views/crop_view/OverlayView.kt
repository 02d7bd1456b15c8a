/*
 * Draws a gray overlay with a transparent rectangle cut out of its center and a white outline
 * around it, and reports that rectangle in whole pixels. onDraw recomputes overlayRect from the
 * current size on each draw, and getCropView reads that stored rectangle, so it returns an empty
 * rect until the first draw.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.crop_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat

/**
 * Custom view for drawing transparent overlay with center cutout.
 */
class OverlayView : View {

    /**
     * Each side of the cutout is the view's side divided by this, so a 1300x650 view gets a
     * 1000x500 cutout running from 150,75 to 1150,575.
     */
    private val mRationCoefficient = 1.3
    private var overlayRect = RectF()

    private val transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(R.color.transparent)
        isAntiAlias = true
        style = Paint.Style.FILL
        // CLEAR erases the pixels under the rectangle, gray background included, so whatever lies
        // behind the view shows through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }

    constructor(context: Context) : super(context) {
        // The separate layer gives the CLEAR paint this view's own pixels to erase.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(context.getColorCompat(R.color.ms_gray))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(context.getColorCompat(R.color.ms_gray))
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(context.getColorCompat(R.color.ms_gray))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val cropHeight = (this.height / mRationCoefficient).toFloat()
        val cropWidth = (this.width / mRationCoefficient).toFloat()

        val halfWidth = this.width / 2.0f
        val halfHeight = this.height / 2.0f

        this.overlayRect.left = halfWidth - cropWidth / 2.0f
        this.overlayRect.top = halfHeight - cropHeight / 2.0f
        this.overlayRect.right = halfWidth + cropWidth / 2.0f
        this.overlayRect.bottom = halfHeight + cropHeight / 2.0f

        // The clear fill goes first, because drawn after the stroke it would erase the inner half
        // of the border.
        canvas.drawRect(overlayRect, transparentPaint)
        canvas.drawRect(overlayRect, borderPaint)
    }

    /**
     * Get crop view square rect.
     *
     * @return - rect with crop square coordinates.
     */
    fun getCropView(): Rect {
        val rect = RectF(overlayRect.left, 0f, overlayRect.right, overlayRect.bottom - overlayRect.top)
        val cropRect = Rect()
        // roundOut floors left and top and ceils right and bottom, so the result covers the whole
        // drawn cutout.
        overlayRect.roundOut(cropRect)
        return cropRect
    }
}
