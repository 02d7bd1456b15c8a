/*
 * Draws a horizontal row of step icons, each with a caption centred below it, and joins
 * neighbouring icons with coloured lines. Steps live in stepArray. changeStepStatus and
 * changeStepImage edit the first step whose identifier matches, then redraw. On each draw, the
 * icon is chosen from the step's status and the line colour from that step and the next one. The
 * first step's inactive bitmap sets the text size and the measured height, so it must be set
 * before the view is measured.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class MSStepView: View {
    constructor(context: Context) : super(context) {
        // Each constructor makes the same two calls: clearing the will-not-draw flag lets onDraw
        // run, and the view is drawn into a hardware layer.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private val paint = Paint()
    private val bounds = Rect()

    /**
     * These four hold colour resource ids rather than colour values, since getDividerColor's
     * result goes to ContextCompat.getColor. When one is null, the matching status's dividerColor
     * is used.
     */
    var inactiveColor: Int? = null
    var activeColor: Int? = null
    var warningColor: Int? = null
    var errorColor: Int? = null
    /**
     * List order is the left-to-right drawing order. onMeasure calls first(), so an empty list
     * throws when the view is measured.
     */
    var stepArray: ArrayList<StepModel> = arrayListOf()

    /**
     * Changes no step when none has this identifier; only the first match is changed. Either way
     * the view is redrawn.
     */
    fun changeStepImage(stringIdentifier: String, forStatus: StepStatus, image: Int) {
        stepArray.firstOrNull { it.stringIdentifier == stringIdentifier }?.apply {
            // A status equal to none of the four stores the image in the inactive slot.
            when (forStatus) {
                StepStatus.Inactive() -> imageInactive = context.getDrawableCompat(image)?.toBitmap()
                StepStatus.Active() -> imageActive = context.getDrawableCompat(image)?.toBitmap()
                StepStatus.Warning() -> imageWarning = context.getDrawableCompat(image)?.toBitmap()
                StepStatus.Error() -> imageError = context.getDrawableCompat(image)?.toBitmap()
                else -> imageInactive = context.getDrawableCompat(image)?.toBitmap()
            }
        }
        invalidate()
    }
    /**
     * Edits only the first step with this identifier, and a null title keeps its current text.
     * Only invalidate is called, so the height measured from the first step's text is kept.
     */
    fun changeStepStatus(stringIdentifier: String, toStatus: StepStatus, title: String? = null) {
        stepArray.firstOrNull { it.stringIdentifier == stringIdentifier }?.apply {
            if (status != toStatus) {
                status = toStatus
            }
            title?.let{
                text = it
            }
        }
        invalidate()
    }

    /**
     * Builds a new Paint on every call. The text size is the first step's inactive icon width
     * divided by 2.05, so an 82px icon gives 40px text; with no steps it is 35. It throws if that
     * first bitmap is null.
     */
    private fun getTextPaint(): Paint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray)
            textSize = when {
                stepArray.isNotEmpty() ->
                    (stepArray.first().imageInactive!!.width / 2.05).toFloat()
                else -> 35f
            }
        }

    /**
     * Shares the width left after all icons and horizontal padding among steps - 1 gaps. For
     * example, width 1000, icon 80, four steps and padding 20 + 20 give (1000 - 360) / 3 ≈ 213.3.
     * With one step this divides by zero, but that result is never used because the only step is
     * also the last.
     */
    private fun getDividerWidth(itemWidth: Float, canvasWidth: Float, steps: Int) =
        (canvasWidth - (itemWidth * steps + paddingLeft + paddingRight)) / (steps - 1)

    /**
     * Uses the step's own bitmap for its status, or else converts a built-in drawable to a bitmap
     * on every call. Any other status uses the error image.
     */
    private fun getItemImage(item: StepModel) =
        when (item.status) {
            StepStatus.Inactive() -> item.imageInactive ?: context.getDrawableCompat(R.drawable.ic_apply_inactive)!!.toBitmap()
            StepStatus.Active() -> item.imageActive ?: context.getDrawableCompat(R.drawable.ic_success_active)!!.toBitmap()
            StepStatus.Warning() -> item.imageWarning ?: context.getDrawableCompat(R.drawable.ic_warning_active)!!.toBitmap()
            StepStatus.Error() -> item.imageError ?: context.getDrawableCompat(R.drawable.ic_back_error_active)!!.toBitmap()
            else -> item.imageError ?: context.getDrawableCompat(R.drawable.ic_back_error_active)!!.toBitmap()
        }

    // A divider leading to an inactive step always takes the inactive color.
    private fun getDividerColor(item: StepModel) =
        when {
            // True when the item has a successor. indexOf uses data-class equality, so two steps
            // with equal fields both resolve to the first one's position.
            stepArray.size > stepArray.indexOf(item) + 1 ->
                when {
                    stepArray[stepArray.indexOf(item) + 1].status == StepStatus.Inactive() ->
                        inactiveColor ?: StepStatus.Inactive().dividerColor
                    else ->
                        when (item.status) {
                            // When the next step is not inactive, the colour follows this step's
                            // status, and a set colour field overrides that status's default.
                            StepStatus.Inactive() -> inactiveColor ?: StepStatus.Inactive().dividerColor
                            StepStatus.Active() -> activeColor ?: StepStatus.Active().dividerColor
                            StepStatus.Warning() -> warningColor ?: StepStatus.Warning().dividerColor
                            StepStatus.Error() -> errorColor ?: StepStatus.Error().dividerColor
                            else -> inactiveColor ?: StepStatus.Inactive().dividerColor
                        }
                }
            else ->
                when (item.status) {
                // Reached only for the last step, and onDraw never asks for that step's divider.
                StepStatus.Inactive() -> inactiveColor ?: StepStatus.Inactive().dividerColor
                StepStatus.Active() -> activeColor ?: StepStatus.Active().dividerColor
                StepStatus.Warning() -> warningColor ?: StepStatus.Warning().dividerColor
                StepStatus.Error() -> errorColor ?: StepStatus.Error().dividerColor
                else -> inactiveColor ?: StepStatus.Inactive().dividerColor
        }
    }

    /**
     * Needs at least one step whose inactive image is set, or it throws. The width is what the
     * parent allows; the height wants icon, padding, text height and a 17px gap, within the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the first step's caption is measured. bounds is shared with onDraw, which
        // overwrites it for each step.
        getTextPaint().getTextBounds(stepArray.first().text, 0, stepArray.first().text.length, bounds)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(stepArray.first().imageInactive!!.width + paddingTop + paddingBottom + bounds.height() + 17, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Starts at the left padding, or at paddingStart when the left padding is 0.
        var offsetX: Float = if(paddingLeft != 0) paddingLeft.toFloat() else paddingStart.toFloat()
        stepArray.forEachIndexed { index, item ->
            val text = item.text
            val itemBitmap = getItemImage(item)

            val w = itemBitmap.width.toFloat()
            val h = itemBitmap.height.toFloat()

            val textPaint = getTextPaint()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            val tw = bounds.width()
            val th = bounds.height()

            canvas.drawBitmap(itemBitmap, offsetX, paddingTop.toFloat(), null)
            // Centres the caption under the icon using integer halves. The baseline sits at the
            // icon bottom plus the text height plus 10px.
            canvas.drawText(text, offsetX + (itemBitmap.width / 2) - tw / 2,
                (itemBitmap.height + paddingTop + (th / 1) + 10).toFloat(), textPaint)

            // Uses this step's icon width as if every icon were that wide.
            val divider = getDividerWidth(w, width.toFloat(), stepArray.size)
            if (index != stepArray.lastIndex) {
                paint.apply {
                    // Turns the colour resource id from getDividerColor into a colour value.
                    color = ContextCompat.getColor(context, getDividerColor(item))
                    style = Paint.Style.STROKE
                    strokeWidth = 5f
                    // Draws the line across the gap at the icon's vertical centre.
                    canvas.drawLine(offsetX + w, paddingTop + h / 2, offsetX + w + divider, paddingTop + h / 2, paint)

                    // offsetX moves on only after a step that is not the last, which is all the
                    // last step needs.
                    offsetX += itemBitmap.width + divider
                }
            }
        }
    }
}
