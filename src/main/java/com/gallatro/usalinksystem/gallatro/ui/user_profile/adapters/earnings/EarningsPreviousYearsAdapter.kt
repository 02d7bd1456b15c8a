/*
 * Binds up to two yearly earnings summaries into rows of the shared earnings item layout, one row
 * per entry of the list given to setEarningsData. Each row shows the year, booking and service
 * counts, a full-year date range and the formatted total, with the payout status line hidden. A
 * tap passes the separately stored period list and the row's year to onCellClick, so
 * setPeriodsData must have supplied a non-null list before the tap for the callback to fire.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.EarningsYearsItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningYearsModel
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import org.joda.time.DateTime

class EarningsPreviousYearsAdapter : RecyclerView.Adapter<EarningsPreviousYearsAdapter.ViewHolder>() {

    /**
     * Year summaries in the order given; getItemCount's cap means only the first two entries are
     * ever bound.
     */
    private var earningData: List<EarningYearsModel>? = null
    /**
     * Handed to onCellClick unchanged and not filtered by year here; while it is null, taps do
     * nothing.
     */
    private var periodsData: List<EarningPeriodModel>? = null
    /**
     * Receives the whole period list plus the tapped row's year; picking out that year's periods
     * is left to the receiver.
     */
    var onCellClick: ((data: List<EarningPeriodModel>, year: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EarningsYearsItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no data set, getItemCount returns zero, so this check only guards the nullable
        // reference.
        earningData?.let { data ->
            setPreviousYearsView(holder, position, data[position])
        }
    }

    // Shows at most two previous years
    override fun getItemCount(): Int =
        earningData?.size?.run { if (this > 2) 2 else this } ?: 0

    inner class ViewHolder(itemView: EarningsYearsItemLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
        val periodLayout = itemView.periodCellLayout
        val periodTitle = itemView.itemTitle
        val bookingsServicesTxt = itemView.bookingsServicesTxt
        val periodDatesTxt = itemView.periodDateTxt
        val payoutTxt = itemView.itemStatusTxt
        val totalEarned = itemView.itemSumTxt
        val itemDivider = itemView.itemsDivider
    }

    /**
     * The date range spans the row's own year: for 2021 it reads "Jan 01, 2021" and
     * "Dec 31, 2021".
     */
    private fun setPreviousYearsView(holder: ViewHolder, position: Int, yearData: EarningYearsModel) {
        // DateTime() supplies the current time of day and zone, and only its date part is replaced
        // before formatting.
        val startDate = DateTime().withDate(
            yearData.year,
            1, 1).toString("MMM dd, YYYY")
        val endDate = DateTime().withDate(
            yearData.year,
            12 , 31).toString("MMM dd, YYYY")

        holder.periodTitle.text = yearData.year.toString()
        // Fills the two placeholders of string_with_dot with the booking count and then the
        // service count.
        holder.bookingsServicesTxt.text =
            holder.itemView.context.getString(R.string.string_with_dot,
                yearData.count.toString(),
                yearData.servicesCount.toString())
        holder.periodDatesTxt.text =
            holder.itemView.context.getString(R.string.id_281020, startDate, endDate)

        holder.payoutTxt.isVisible = false
        // Only the last row drops its divider: position 1 when two or more years exist, position 0
        // when there is one.
        if (position == itemCount - 1) holder.itemDivider.isVisible = false

        holder.totalEarned.run {
            text = (yearData.total as Double).getFormattedTotal()
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                holder.itemView.context.getDrawableCompat(R.drawable.ic_keyboard_arrow_right_24px), null)
        }

        // Both lists are read when the tap happens, not at bind time, so a period list set after
        // binding is still delivered.
        holder.periodLayout.setOnClickListener {
            periodsData?.let { data ->
                earningData?.let {list ->
                    onCellClick?.invoke(data, list[position].year)
                }
            }
        }
    }

    /**
     * Stores the reference and does not notify the adapter, so the caller must trigger any
     * refresh.
     */
    fun setEarningsData(earningData: List<EarningYearsModel>) {
        this.earningData = earningData
    }

    fun setPeriodsData(periodsData: List<EarningPeriodModel>?) {
        this.periodsData = periodsData
    }

}
