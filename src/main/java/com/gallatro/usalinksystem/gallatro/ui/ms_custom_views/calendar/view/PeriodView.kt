/*
 * Shows the date range of one week and steps between weeks with two arrows. page counts weeks from
 * startDate, and mDate turns it into the start of the week on show. Every change to startDate,
 * maximumPage or page runs updateView, so the label and the arrow states stay in step. Arrow taps
 * go through nextHandler and prevHandler, which stop at the ends and report only real steps to
 * periodNavigation; setPage moves without any callback.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupSelectWeekWidgetBinding
import com.gallatro.usalinksystem.gallatro.utils.getEndWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import org.joda.time.DateTime

/**
 * Week switcher above the calendar: shows the range of the current week and pages between
 * week 0 (the start date's week) and maximumPage, telling periodNavigation of each step.
 */
class PeriodView : LinearLayout {

    interface PeriodNavigation {
        fun onNextNavigation()
        fun onPreviousNavigation()
    }

    private val binding = ViewGroupSelectWeekWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Zero-based week offset from startDate; the handlers and setPage keep it between 0 and
     * maximumPage - 1.
     */
    private var page = 0

    var periodNavigation: PeriodNavigation? = null
    var startDate: DateTime? = null
        set(value) {
            field = value
            updateView()
        }
    var maximumPage: Int = 0
        set(value) {
            field = value
            updateView()
        }

    /**
     * Start of the week on show.
     */
    val mDate: DateTime?
        get() = startDate?.plusWeeks(page)?.getStartWeekOfCurrentDay()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        binding.precedentWeek.setOnClickListener { prevHandler() }
        binding.nextWeek.setOnClickListener { nextHandler() }
        // At construction startDate is null, so the label is left alone; with page 0 and
        // maximumPage 0 both arrows come out disabled.
        updateView()
    }

    fun getCurrentPage(): Int = page

    fun setPage(page: Int) {
        // The maxOf guard keeps the upper bound from dropping below 0, which would make coerceIn
        // throw. For example, maximumPage 5 and setPage(9) give page 4, and maximumPage 0 gives
        // page 0.
        this.page = page.coerceIn(0, maxOf(maximumPage - 1, 0))
        updateView()
    }

    fun nextHandler() {
        // With maximumPage 3 the last page is 2, so a tap there changes nothing and sends no
        // callback.
        if (page >= maximumPage - 1) return
        page++
        updateView()
        // The listener is told after updateView, so mDate already returns the new week when it is
        // read.
        periodNavigation?.onNextNavigation()
    }

    fun prevHandler() {
        if (page <= 0) return
        page--
        updateView()
        periodNavigation?.onPreviousNavigation()
    }

    private fun updateView() {
        mDate?.let {
            // The label is the week's start and end, e.g. "Mar 03" and "Mar 09, 2024" passed into
            // the id_281020 format string.
            binding.week.text = context.getString(
                R.string.id_281020,
                it.toString("MMM dd"),
                it.getEndWeekOfCurrentDay().toString("MMM dd, yyyy")
            )
        }
        setArrowState(binding.precedentWeek, page > 0)
        setArrowState(binding.nextWeek, page < maximumPage - 1)
    }

    private fun setArrowState(arrow: android.widget.ImageView, enabled: Boolean) {
        // A disabled arrow ignores taps and is tinted gray; an enabled one is tinted with the
        // primary color.
        arrow.isEnabled = enabled
        arrow.imageTintList = ContextCompat.getColorStateList(
            context, if (enabled) R.color.colorPrimary else R.color.gray
        )
    }
}
