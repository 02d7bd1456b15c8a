/*
 * Shows earnings as a list of date headers, each holding a nested list of entries. setDataToDraw
 * groups the model's entries by createdAt into an ordered map and keeps an array of its keys. Each
 * bound row formats its key as a date, shows its group size and hands that group to
 * PeriodDetailsSecondaryAdapter.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.EarningsPeriodDetailsLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningRangeModel
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

import org.joda.time.DateTime

class PeriodDetailsMainAdapter: RecyclerView.Adapter<PeriodDetailsMainAdapter.ViewHolder>() {

    /**
     * Keyed by createdAt; it stays null until setDataToDraw runs, so getItemCount returns 0 before
     * then.
     */
    private var periods: Map<Long, List<EarningRangeModel>>? = null
    /**
     * Keys of periods in the map's order, so position n maps to the nth distinct createdAt;
     * setDataToDraw keeps it in step with periods.
     */
    private var dates = emptyArray<Long>()
    private var dataToDraw: EarningPeriodModel? = null

    inner class ViewHolder(binding: EarningsPeriodDetailsLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        val secondaryAdapter = binding.secondaryPeriodAdapter
        val periodDate = binding.periodDate
        val bookingCount = binding.periodBookingsCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EarningsPeriodDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        periods?.let {
            // Formats as weekday, month name and two-digit day, e.g. Monday, March 04.
            holder.periodDate.text = DateTime(dates[position]).toString("EEEE, MMMM dd")
            // The count shown is the number of entries in this row's group.
            holder.bookingCount.text = holder.itemView.context.getString(R.string.id_151005, it.getValue(dates[position]).size)
            holder.secondaryAdapter.adapter = PeriodDetailsSecondaryAdapter(periods!![dates[position]]!!)
        }
        // Runs on every bind, even when periods is still null.
        holder.secondaryAdapter.setupRecyclerView(false)
    }

    override fun getItemCount() = periods?.size ?: 0

    fun setDataToDraw(dataToDraw: EarningPeriodModel) {
        this.dataToDraw = dataToDraw
        // Group the entries by their creation timestamp, keeping insertion order
        dataToDraw.periods.groupBy { it.createdAt }.also { periods = it }
        // Entries with createdAt 1000, 1000 and 2000 give two rows, with counts 2 and 1.
        dates = periods!!.keys.toTypedArray()
        // The whole list is redrawn because both the row count and the row contents can change.
        notifyDataSetChanged()
    }

}
