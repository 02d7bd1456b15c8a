/*
 * Shows one day of a month calendar: its number, a status dot chosen from the day's AvaDayType and
 * a circle outline for today. Each constructor inflates the same binding and installs a click
 * listener. The listener passes the current AvaDay to onDayClick unless the day is past. setView
 * must be called before the first click, because the listener reads the lateinit avaDay and throws
 * while it is unset.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CalendarDayLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDay
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDayType
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class MSCalendarDayView : LinearLayout {
    lateinit var avaDay: AvaDay

    var onDayClick: ((AvaDay) -> Unit)? = null

    /**
     * Property initializers, including dayLayout = null below, run before this body, so the
     * binding assigned here is not reset by the later declaration.
     */
    constructor(context: Context) : super(context) {
        dayLayout = CalendarDayLayoutBinding.inflate(LayoutInflater.from(context))
        dayLayout?.apply {
            itemDateLayout.setOnClickListener {
                if (!avaDay.isPastDay) {
                    onDayClick?.invoke(avaDay)
                }
            }
        }
        gravity = Gravity.CENTER
        addView(dayLayout?.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dayLayout = CalendarDayLayoutBinding.inflate(LayoutInflater.from(context))
        dayLayout?.apply {
            itemDateLayout.setOnClickListener {
                if (!avaDay.isPastDay) {
                    onDayClick?.invoke(avaDay)
                }
            }
        }
        gravity = Gravity.CENTER
        addView(dayLayout?.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        dayLayout = CalendarDayLayoutBinding.inflate(LayoutInflater.from(context))
        dayLayout?.apply {
            itemDateLayout.setOnClickListener {
                if (!avaDay.isPastDay) {
                    onDayClick?.invoke(avaDay)
                }
            }
        }
        gravity = Gravity.CENTER
        addView(dayLayout?.root)
    }

    var isItemEnabled = true
    private var dayLayout: CalendarDayLayoutBinding? = null

    /**
     * Maps a status to a drawable resource and passes it to the callback; any other status skips
     * the callback, so the indicator keeps whatever image it had.
     */
    private fun getDayTypeView(status: AvaDayType, callback: (drawable: Int) -> Unit) {
        when (status) {
            AvaDayType.AvailableWithBooking -> {
                callback.invoke(R.drawable.filled_circle_black)
            }
            AvaDayType.AvailableWithoutBooking -> {
                callback.invoke(R.drawable.month_active_day)
            }
            AvaDayType.Busy -> {
                callback.invoke(R.drawable.filled_circle_red)
            }
            AvaDayType.Asap -> {
                callback.invoke(R.drawable.filled_cirlce_asap)
            }
            AvaDayType.BookedAsap -> {
                callback.invoke(R.drawable.filled_circle_orange)
            }
            else -> {}
        }
    }

    private fun setCalendarDayStatus(status: AvaDayType) {
        dayLayout?.let { item ->
            getDayTypeView(status) {
                item.apply {
                    isActiveIndicator.setImageDrawable(
                        this@MSCalendarDayView.context.getDrawableCompat(
                            it
                        )
                    )
                    // Reads View's own enabled state, which the isEnabled(...) function below
                    // never changes.
                    itemDateLayout.isEnabled = this@MSCalendarDayView.isEnabled
                }
            }
        }
    }

    fun setView(avaDay: AvaDay) {
        this.avaDay = avaDay
        dayLayout?.dayTxt?.text = avaDay.dayOfMonth.toString()

        // A null dayStatus leaves the indicator as an earlier setView set it.
        avaDay.dayStatus?.apply {
            setCalendarDayStatus(this)
        }

        // Today is checked before past; a past day keeps any background it already had, since only
        // the last branch clears it.
        if (avaDay.isToday) {
            dayLayout?.outlinedLayout?.background =
                context.getDrawableCompat(R.drawable.circle_drawable)
        } else if (avaDay.isPastDay) {
            isEnabled(false)
        } else {
            dayLayout?.outlinedLayout?.background = null
        }
    }

    /**
     * Despite its name, this does not call setEnabled; it records isItemEnabled and changes the
     * look only. With isVisible false, only itemDateLayout becomes INVISIBLE, which keeps its
     * space, and the text colour and outline stay as they were.
     */
    fun isEnabled(value: Boolean = true, isVisible: Boolean = true) {
        isItemEnabled = value
        dayLayout?.apply {
            if (isVisible) {
                itemDateLayout.visibility = View.VISIBLE
                dayTxt.setTextColor(if (value) Color.BLACK else Color.GRAY)

                outlinedLayout.visibility = if (value) View.VISIBLE else View.INVISIBLE
            } else {
                itemDateLayout.visibility = View.INVISIBLE
            }
        }
    }
}
