/*
 * Draws the time labels beside the week grid as one column of 48 rows, starting at 12:00 AM and
 * stepping 30 minutes per row. Each row is Cell.cellSize tall, so row i lines up with row i of the
 * day columns. Each row holds a bold time with a smaller day-part label below it.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.MSHour
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.MSParentLinearLayout

class MSHourView : MSParentLinearLayout {
    /**
     * Filled with each row's time text in order; it is not read in this class.
     */
    private var hourArray = mutableListOf<String>()

    constructor(context: Context) : super(context) {
        setupHourView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupHourView()
    }

    private fun setupHourView() {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 10, 0)
            layoutParams = getLinearLayoutParams()
        }
        // A single MSHour is advanced in place after each row, so row i shows the time 30 * i
        // minutes after the start, e.g. row 3 is 90 minutes in.
        val hour = MSHour(12, 0, MSHour.DayPart.AM)

        for (i in 0..47) {
            val linearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Cell.cellSize)
            }
            val textView = TextView(context).apply {
                setPadding(0, 5, 0, 0)
                gravity = Gravity.RIGHT
                textSize = 12.0f
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                typeface = Typeface.DEFAULT_BOLD
                text = hour.toString()
            }
            val secondText = TextView(context).apply {
                gravity = Gravity.RIGHT
                textSize = 11.0f
                // dayPart.value is used as a string resource id.
                text = context.getString(hour.dayPart.value)
            }
            hourArray.add(hour.toString())
            hour.add30Minutes()
            linearLayout.addView(textView)
            linearLayout.addView(secondText)
            layout.addView(linearLayout)
        }
        addView(layout)
    }
}
