package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.gallatro.usalinksystem.gallatro.R

/**
 * Entry for the 4-digit verification code. Instead of the plain text field it draws one slot per
 * digit: the digit centred above an underline, the next slot to fill underlined in the accent
 * color.
 */
class MSVerificationCodeEditTextOnDraw : AppCompatEditText {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density * 2
    }
    private val slotSpace = resources.displayMetrics.density * 12

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        isCursorVisible = false
        background = null
        setTextIsSelectable(false)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last digit, so digits are only added or removed at the
        // end.
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val available = width - paddingLeft - paddingRight
        val slotWidth = (available - slotSpace * (CODE_LENGTH - 1)) / CODE_LENGTH
        val code = text?.toString().orEmpty()
        val lineY = (height - paddingBottom).toFloat()
        val textPaint = paint.apply { color = currentTextColor }
        val textY = lineY - slotSpace
        for (index in 0 until CODE_LENGTH) {
            val left = paddingLeft + index * (slotWidth + slotSpace)
            linePaint.color = ContextCompat.getColor(
                context, if (index == code.length && isFocused) R.color.colorAccent else R.color.colorPrimary
            )
            canvas.drawLine(left, lineY, left + slotWidth, lineY, linePaint)
            code.getOrNull(index)?.let { digit ->
                val digitText = digit.toString()
                val digitWidth = textPaint.measureText(digitText)
                canvas.drawText(digitText, left + (slotWidth - digitWidth) / 2, textY, textPaint)
            }
        }
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
