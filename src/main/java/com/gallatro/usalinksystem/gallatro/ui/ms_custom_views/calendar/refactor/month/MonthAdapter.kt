/*
 * Adapts a list of AvaMonth into RecyclerView rows, one per month, each showing a title, a year
 * and a stack of week rows rebuilt on every bind. Setting months replaces the list and redraws all
 * rows; it must be set before the RecyclerView asks for a count, since getItemCount and
 * onBindViewHolder dereference it with !!. Each day passes through calendarModel.setupDay before
 * its cell shows it, and cell taps are forwarded to onDayClick.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.databinding.CalendarMonthItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.CalendarWeekLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDay
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MSCalendarDayView
import com.gallatro.usalinksystem.gallatro.utils.asDateString

class MonthAdapter(val calendarModel: CalendarModel) : RecyclerView.Adapter<MonthAdapter.ViewHolder>() {
    var onDayClick: ((day: AvaDay) -> Unit)? = null
    var months: List<AvaMonth>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemBinding: CalendarMonthItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val monthTitle = itemBinding.monthTitle
        val weekLayout = itemBinding.calendarContentLayout
        val monthYear = itemBinding.monthYear
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = CalendarMonthItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val inflater = LayoutInflater.from(holder.itemView.context)
        val month = months!![position]
        holder.monthTitle.text = holder.itemView.context.getString(month.name)
        holder.monthYear.text = month.date?.let { it.asDateString("YYYY") }

        // Week rows
        holder.weekLayout.removeAllViews()
        // Each element of month.weeks is a key handed to getWeek; a fresh week layout is inflated
        // for it.
        for (i in month.weeks) {
            val weekBinding = CalendarWeekLayoutBinding.inflate(inflater)
            val weekLayout = weekBinding.weekContainer
            val weekInfo = month.getWeek(i)
            // A null week still adds an empty row at the end of the loop, with no cells made
            // visible.
            weekInfo?.let { week ->
                for (dayInfo in week) {
                    // Runs before setView so the cell shows the day as the model prepared it.
                    calendarModel.setupDay(dayInfo)
                    (weekLayout[dayInfo.dayOfWeek] as MSCalendarDayView).apply {
                        visibility = View.VISIBLE
                        setView(dayInfo)
                        onDayClick = {
                            this@MonthAdapter.onDayClick?.invoke(it)
                        }
                    }
                }
            }
            // Rows are appended in the order of month.weeks.
            holder.weekLayout.addView(weekBinding.root)
        }
    }

    /**
     * Throws if months is still null when the RecyclerView asks for the count.
     */
    override fun getItemCount() = months!!.size
}
