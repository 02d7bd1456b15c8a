/*
 * Lists earnings pay periods in the shared earnings item layout, one row per entry given to
 * setEarningsData. Each row gets a title numbered from the end of the list, worded by whether the
 * period starts in the current year. It also shows booking and service counts, a month-day range
 * and the formatted amount. A tap reports through onCellClick whether the period is in the current
 * year, together with its start value. setPeriodStatus styles the payout line and the divider from
 * a status id and a payout date.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.EarningsYearsItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodStatus
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import org.joda.time.DateTime

class EarningsYearsAdapter : RecyclerView.Adapter<EarningsYearsAdapter.ViewHolder>() {

    /**
     * Periods in display order; row numbers count down from the list size, so the last entry is
     * numbered 1.
     */
    private var earningData: List<EarningPeriodModel>? = null

    /**
     * First value is true when the period's start year equals the current year; second is the raw
     * start value that is also passed to DateTime.
     */
    var onCellClick: ((Pair<Boolean, Long>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EarningsYearsItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        earningData?.let { data ->
            setCurrentYearView(holder, position, data[position])
        }
    }

    override fun getItemCount() = earningData?.size ?: 0

    inner class ViewHolder(itemView: EarningsYearsItemLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
        val periodLayout = itemView.periodCellLayout
        val periodTitle = itemView.itemTitle
        val bookingsServicesTxt = itemView.bookingsServicesTxt
        val periodDatesTxt = itemView.periodDateTxt
        val payoutTxt = itemView.itemStatusTxt
        val totalEarned = itemView.itemSumTxt
        val itemDivider = itemView.itemsDivider
    }

    private fun setCurrentYearView(holder: ViewHolder, position: Int, periodsData: EarningPeriodModel) {
        // Formats month and day only, without the year; Joda's DateTime treats a null value as the
        // current instant.
        val startDate = DateTime(periodsData.startDate).toString("MMM dd")
        val endDate = DateTime(periodsData.endDate).toString("MMM dd")

        // Example with five periods starting this year: position 0 reads prev_period_cap, position
        // 2 uses period_template with 3 and position 4 uses it with 1. Periods from another year
        // use periods_count, which receives the number as a string rather than an Int.
        if (DateTime(periodsData.startDate).year == DateTime.now().year) {
            holder.periodTitle.text =
                if (position == 0) holder.itemView.context.getString(R.string.prev_period_cap)
                else holder.itemView.context.getString(R.string.period_template, itemCount - position)
        } else {
            holder.periodTitle.text =
                holder.itemView.context.getString(R.string.periods_count, (itemCount - position).toString())
        }
        // Fills the two placeholders of string_with_dot with bookings and then services.
        holder.bookingsServicesTxt.text =
            holder.itemView.context.getString(R.string.string_with_dot,
                periodsData.bookings.toString(),
                periodsData.services.toString())
        holder.periodDatesTxt.text =
            holder.itemView.context.getString(R.string.id_281020, startDate, endDate)

        holder.totalEarned.run {
            text = periodsData.amount.getFormattedTotal()
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                holder.itemView.context.getDrawableCompat(R.drawable.ic_keyboard_arrow_right_24px), null)
        }
        // Reports whether the period belongs to the current year, together with its start date
        holder.periodLayout.setOnClickListener {
            // Rows without a start date ignore taps, and the year comparison is made at tap time,
            // not at bind time.
            periodsData.startDate?.let { date ->
                onCellClick?.invoke(Pair(DateTime.now().year == DateTime(date).year, date))
            }
        }

        // Only the final row hides its divider; this step runs after the rest of the row is bound.
        if (position == itemCount - 1) holder.itemDivider.isVisible = false
    }

    /**
     * Chooses icon, label and divider color from the status id. Pending gives the orange warning
     * icon with "Pending", and OnHold gives the red error icon with "On Hold". Any other id gets
     * the available icon, with payoutDate in place of a status word and a gray divider.
     */
    private fun setPeriodStatus(holder: ViewHolder, status: Int, payoutDate: String) {
        if (status == EarningPeriodStatus.Pending().id) {
            holder.payoutTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                holder.itemView.context.getDrawableCompat(R.drawable.warning_orange),
                null,
                null,
                null)
            holder.payoutTxt.text =
                holder.itemView.context.getString(R.string.earning_payout_txt, "Pending")
            holder.itemDivider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.orange_ms))
        } else if (status == EarningPeriodStatus.OnHold().id) {
            holder.payoutTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                holder.itemView.context.getDrawableCompat(R.drawable.error),
                null,
                null,
                null)
            holder.payoutTxt.text =
                holder.itemView.context.getString(R.string.earning_payout_txt, "On Hold")
            holder.itemDivider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ms))
        } else {
            holder.payoutTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                holder.itemView.context.getDrawableCompat(R.drawable.available),
                null,
                null,
                null)
            holder.payoutTxt.text =
                holder.itemView.context.getString(R.string.earning_payout_txt, payoutDate)
            holder.itemDivider.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.gray))
        }
    }

    /**
     * Stores the reference only; the caller must notify the adapter for the rows to refresh.
     */
    fun setEarningsData(earningData: List<EarningPeriodModel>) {
        this.earningData = earningData
    }

}
