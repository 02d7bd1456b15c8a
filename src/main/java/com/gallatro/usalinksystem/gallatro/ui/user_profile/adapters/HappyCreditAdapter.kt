/*
 * Binds paged user credit entries into rows that show a description, a dollar amount and a
 * creation date. The status badge and chevron are always hidden, and the amount is always shown.
 * The base class's getViewHolder path inflates the row binding through getView.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.UserHappyCredit
import com.gallatro.usalinksystem.gallatro.databinding.ItemHappyCreditLayoutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedAdapter
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import org.joda.time.DateTime

class HappyCreditAdapter: MSPagedAdapter<UserHappyCredit, HappyCreditAdapter.ViewHolder>() {

    override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(getView(parent))
    }

    override fun getView(parent: ViewGroup): ItemHappyCreditLayoutBinding {
        return ItemHappyCreditLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        with(holder) {
            happyBadge.visibility = View.GONE
            imgChevron.visibility = View.GONE
            happyAmount.visibility = View.VISIBLE
            happyName.text = item?.description
            // A missing item or amount falls back to 0 before it is converted to dollars and
            // formatted.
            happyAmount.text = (item?.amount ?: 0).toDollars().getFormattedTotal()
            // Joda's DateTime treats a null argument as the current time, so a missing createdAt
            // shows today's date in MM/dd/yyyy form inside the string resource.
            happyDate.text = itemView.context.getString(R.string.id_151377,DateTime(item?.createdAt).toString("MM/dd/yyyy"))

            // Only the last row has no divider; with 5 items, position 4 hides it and positions 0
            // to 3 show it.
            bottomDivider.isVisible = position != itemCount-1
        }
    }

    class ViewHolder(itemView: ItemHappyCreditLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
        val happyName = itemView.txtHappyCreditTitle
        val happyAmount = itemView.txtHappytCreditAmount
        val happyDate = itemView.txtHappyCreditDate
        val happyBadge = itemView.badgeStatus
        val imgChevron = itemView.imgChevron
        val bottomDivider = itemView.bottomDivider
    }
}
