/*
 * Lets the user frame a bitmap under the overlay cutout and cut out what lies inside it. A single
 * Matrix, imageMatrix, maps bitmap pixels to view coordinates. fitToCutout sets it when a picture
 * arrives or the size changes; drags and pinches add translations and scales to it, and
 * keepCutoutCovered corrects each change so the picture still fills the cutout. getCroppedImage
 * maps the cutout back through the inverse matrix to find the source pixels. This view takes every
 * touch before its children see it.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.crop_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import com.gallatro.usalinksystem.gallatro.utils.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Image cropper: the picture can be moved and pinch-zoomed under the OverlayView cutout, and
 * getCroppedImage returns the part of the picture inside the cutout.
 */
class MSCropView : FrameLayout {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }
    private val overlayView = OverlayView(context)
    /**
     * Each change has to be assigned to imageView.imageMatrix again before the MATRIX scale type
     * shows it.
     */
    private val imageMatrix = Matrix()
    private var bitmap: Bitmap? = null
    /**
     * Position of the pointer at the previous event, so each move translates the picture by the
     * distance since then.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scales about the pinch focus; keepCutoutCovered may then enlarge or shift the
            // picture again.
            imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepCutoutCovered()
            return true
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
        // Before layout the width is 0 and there is no cutout to fit to, so fitting waits for a
        // posted call.
        if (width > 0) fitToCutout() else post { fitToCutout() }
    }

    fun setImageUri(uri: Uri) {
        uri.toBitmap(context)?.let { setImageBitmap(it) }
    }

    /**
     * Cuts the picture to the cutout off the main thread and hands the result back on it.
     */
    fun getCroppedImage(onCropped: (Bitmap) -> Unit) {
        val source = bitmap ?: return
        val cutout = cutoutRect()
        // The inverse is taken on the calling thread, so gestures made while the crop runs do not
        // change the area.
        val inverse = Matrix().also { imageMatrix.invert(it) }
        CoroutineScope(Dispatchers.Default).launch {
            // For example, if the matrix scales by 2 and shifts by 10, a cutout left edge at 110
            // maps to pixel 50.
            val area = RectF(cutout).also { inverse.mapRect(it) }
            // The clamps keep the area inside the bitmap and at least 1 pixel wide and high, which
            // Bitmap.createBitmap requires.
            val left = area.left.toInt().coerceIn(0, source.width - 1)
            val top = area.top.toInt().coerceIn(0, source.height - 1)
            val width = area.width().toInt().coerceIn(1, source.width - left)
            val height = area.height().toInt().coerceIn(1, source.height - top)
            val cropped = Bitmap.createBitmap(source, left, top, width, height)
            withContext(Dispatchers.Main) { onCropped(cropped) }
        }
    }

    /**
     * Returning true sends every touch to onTouchEvent; the child views never get one.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees each event first, so isInProgress is current when the move is handled
        // below.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Only a one-finger move drags, so the picture does not jump while a pinch is in
            // progress.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepCutoutCovered()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on the screen carries on the drag from where it is.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change refits the picture, which discards the user's zoom and offset.
        if (bitmap != null) fitToCutout()
    }

    /**
     * The cutout of the overlay: the view's size divided by 1.3 each way, centred.
     */
    private fun cutoutRect(): RectF {
        val drawn = overlayView.getCropView()
        // A cutout drawn by the overlay takes precedence. Otherwise a 1300 x 650 view gives a 1000
        // x 500 cutout from (150, 75) to (1150, 575).
        if (!drawn.isEmpty) return RectF(drawn)
        val cropWidth = width / CUTOUT_RATIO
        val cropHeight = height / CUTOUT_RATIO
        return RectF(
            (width - cropWidth) / 2f, (height - cropHeight) / 2f,
            (width + cropWidth) / 2f, (height + cropHeight) / 2f
        )
    }

    /**
     * Scales the picture so it just covers the cutout and centres it there.
     */
    private fun fitToCutout() {
        val source = bitmap ?: return
        if (width == 0 || height == 0) return
        val cutout = cutoutRect()
        // The larger ratio makes both sides cover the cutout. For example, an 800 x 600 bitmap
        // under a 1000 x 500 cutout gives max(1.25, 0.83) = 1.25, so the picture is 1000 x 750 and
        // overhangs 125 above and below.
        val scale = maxOf(cutout.width() / source.width, cutout.height() / source.height)
        imageMatrix.reset()
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(
            cutout.centerX() - source.width * scale / 2f,
            cutout.centerY() - source.height * scale / 2f
        )
        imageView.imageMatrix = imageMatrix
    }

    /**
     * Undoes a zoom or move that would leave part of the cutout uncovered.
     */
    private fun keepCutoutCovered() {
        val source = bitmap ?: return
        val cutout = cutoutRect()
        val shown = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()).also { imageMatrix.mapRect(it) }
        if (shown.width() < cutout.width() || shown.height() < cutout.height()) {
            // The picture is grown about the cutout centre by the larger shortfall ratio, then its
            // bounds are mapped again for the edge checks below.
            val grow = maxOf(cutout.width() / shown.width(), cutout.height() / shown.height())
            imageMatrix.postScale(grow, grow, cutout.centerX(), cutout.centerY())
            shown.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
            imageMatrix.mapRect(shown)
        }
        // Once the picture is at least as large as the cutout, at most one edge per axis can have
        // slipped inside, and it is moved back onto the cutout edge.
        val dx = when {
            shown.left > cutout.left -> cutout.left - shown.left
            shown.right < cutout.right -> cutout.right - shown.right
            else -> 0f
        }
        val dy = when {
            shown.top > cutout.top -> cutout.top - shown.top
            shown.bottom < cutout.bottom -> cutout.bottom - shown.bottom
            else -> 0f
        }
        imageMatrix.postTranslate(dx, dy)
        imageView.imageMatrix = imageMatrix
    }

    companion object {
        private const val CUTOUT_RATIO = 1.3f
    }
}
