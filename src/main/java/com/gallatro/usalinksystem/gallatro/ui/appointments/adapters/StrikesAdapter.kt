/*
 * Lists a user's strikes in a RecyclerView, one row per UserStrike with a title, a body and a
 * divider. The list starts null, so the count is zero until setItems stores a list and redraws
 * every row with notifyDataSetChanged. Binding looks up each item by position in whichever list
 * was set last.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.StrikeAdapterItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserStrike
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine

class StrikesAdapter: RecyclerView.Adapter<StrikesAdapter.ViewHolder>(){

    class ViewHolder(view: StrikeAdapterItemLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val strikeTitle: MaterialTextView = view.titleStrike
        val strikeBody: MaterialTextView = view.bodyStrike
        val strikeDivider: MSDividerLine = view.strikeItemDivider
    }

    private var strikes: List<UserStrike>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(StrikeAdapterItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null or empty list the count is zero, so this guard only matters if binding is
        // triggered anyway.
        if (!strikes.isNullOrEmpty()) {

            val item = strikes?.get(position)

            holder.strikeTitle.text = item?.reason
            holder.strikeBody.text = item?.reason

            // No divider below the last strike
            holder.strikeDivider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return strikes?.size ?: 0
    }

    /**
     * Replaces the whole list and redraws all rows; for example, three strikes make getItemCount
     * return 3 and hide the divider only on position 2.
     */
    fun setItems(strikes: List<UserStrike>) {
        this.strikes = strikes
        notifyDataSetChanged()
    }
}
