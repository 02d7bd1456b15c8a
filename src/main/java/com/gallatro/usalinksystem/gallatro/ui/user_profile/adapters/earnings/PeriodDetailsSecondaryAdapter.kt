/*
 * Binds one earnings entry per row inside a group shown by PeriodDetailsMainAdapter, which creates
 * it with that group's list. Each row shows the entry's time, fee, service total, payout and tips,
 * with the amounts formatted through getFormattedTotal.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.databinding.PeriodSecondaryAdapterLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningRangeModel
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

import org.joda.time.DateTime

class PeriodDetailsSecondaryAdapter(private val periodData: List<EarningRangeModel>): RecyclerView.Adapter<PeriodDetailsSecondaryAdapter.ViewHolder>() {

    inner class ViewHolder(binding: PeriodSecondaryAdapterLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        val payoutBtn: View = binding.payoutItemChevron
        val adapterDivider = binding.secondaryAdapterDivider
        val timeTxt = binding.timeTxt
        val amountFromServices = binding.amountFromServices
        val promoCodePrice = binding.promoCodePrice
        val msFee = binding.msFee
        val subtotalBooking = binding.subtotalBooking
        val tipsPrice = binding.tipsPriceTxt
        val total = binding.totalSum
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PeriodSecondaryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = periodData[position]
        // Renders createdAt on a 12-hour clock with an AM/PM marker, e.g. 02:05 PM.
        holder.timeTxt.text = DateTime(model.createdAt).toString("hh:mm a")
        holder.msFee.text = (model.feeAmount as Double).getFormattedTotal()
        // The service amount is summed from each service's mPrice rather than read from a stored
        // field; an empty services list gives zero.
        holder.amountFromServices.text = model.services.sumOf { it.mPrice }.getFormattedTotal()
        holder.total.text = (model.payoutAmount as Double).getFormattedTotal()
        holder.tipsPrice.text = (model.tips as Double).getFormattedTotal()
        // Hides the divider under the final row only; with three entries, position 2 makes
        // itemCount equal position + 1.
        if (itemCount == position + 1) {
            holder.adapterDivider.visibility = View.GONE
        }
    }

    /**
     * The list is fixed at construction, so the count changes only when a new adapter is created.
     */
    override fun getItemCount() = periodData.size
}
