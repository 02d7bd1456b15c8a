/*
 * Builds a single row of weekday cells for the week containing calendarDate, with each cell
 * showing a weekday name above its day of month. Setting calendarDate rebuilds the whole view
 * straight away, so forMaster must be set before the date to take effect. A null date leaves the
 * view empty and shows a toast.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.WeekSelection
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.MSParentLinearLayout
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import org.joda.time.DateTime

class MSWeekDayView : MSParentLinearLayout {
    var calendarDate: DateTime? = null
        set(value) {
            field = value
            // Every assignment, even of the same date, throws away and recreates all child views.
            setupDayView()
        }

    /**
     * When true, cells show only the weekday name. It is read only inside setupDayView, so
     * changing it does nothing until calendarDate is assigned again.
     */
    var forMaster: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun setupDayView() {
        removeAllViews()

        val dateTime: DateTime = calendarDate
                ?: run {
                    val message = context.getString(R.string.incorrect_date)
                    toastMe(message)
                    return
                }

        val weekStart = dateTime.getStartWeekOfCurrentDay()
        val linearLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        for ((index, day) in WeekSelection.weekDay.withIndex()) {
            val dayWeekCell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(Cell.cellSize, LayoutParams.WRAP_CONTENT)
            }

            val nameDay = TextView(context).apply {
                setPadding(0, 10, 0, 0)
                gravity = Gravity.CENTER_HORIZONTAL
                textSize = 20f
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                text = context.getString(day)
            }
            dayWeekCell.addView(nameDay)

            val forDay = TextView(context).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                textSize = 12f
                if (!forMaster) {
                    // The index is the offset from weekStart, so WeekSelection.weekDay must list
                    // names in the same order the week begins. For example, a week starting on the
                    // 3rd shows 5 at index 2.
                    text = weekStart.plusDays(index).dayOfMonth().asShortText
                }
            }
            dayWeekCell.addView(forDay)

            linearLayout.addView(dayWeekCell)
        }
        addView(linearLayout)
    }
}
