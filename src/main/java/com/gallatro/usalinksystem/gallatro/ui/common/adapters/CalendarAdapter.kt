/*
 * RecyclerView adapter that shows one WeekCalendar row for each inner list of schedules passed to
 * setSchedules, so the row count follows the outer list. For each row, binding derives a week as
 * startDate plus the row's layout position in weeks, in the device's default zone. For example,
 * position 2 gives two weeks after startDate.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.data.network.AvailabilityScheduleModel
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupScheduleItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Schedule
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.WeekCalendar

import java.util.ArrayList

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CalendarAdapter(
    private val availabilityScheduleList: ArrayList<AvailabilityScheduleModel>,
    private val startDate: DateTime
) :
    RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
    private var listSchedule: ArrayList<ArrayList<Schedule>> = arrayListOf()
    private var selectedIds: ArrayList<String> = arrayListOf()

    class ViewHolder(itemView: ViewgroupScheduleItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var weekCalendar: WeekCalendar = itemView.calendar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewgroupScheduleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun getItemCount(): Int = listSchedule.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        startDate
            .plusWeeks(holder.layoutPosition)
            .withZone(DateTimeZone.getDefault())

        // Marks the holder non-recyclable, so each bound row keeps its own view instead of being
        // reused for another position.
        holder.setIsRecyclable(false)
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change is reported.
     */
    fun setSchedules(listSchedule: ArrayList<ArrayList<Schedule>>) {
        this.listSchedule = listSchedule
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list itself, not a copy.
     */
    fun getSchedulesIds(): ArrayList<String> = selectedIds


}
