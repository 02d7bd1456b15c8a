/*
 * Binds a paged list of the user's promo codes into rows showing the description, id, expiry date
 * and a coloured status badge. MSPagedAdapter supplies the items through getItem and builds
 * holders through getViewHolder and getView. onBindViewHolder picks the badge colour by comparing
 * the code's expiry time with the current time. A tap on a row hands that item to
 * PromoCodeDelegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ItemHappyCreditLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedAdapter
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code.PromoCodeDelegate

import org.joda.time.DateTime
import org.joda.time.Hours

class PromoCodeAdapter(
    private val delegate: PromoCodeDelegate
) : MSPagedAdapter<UserPromoCodes, PromoCodeAdapter.ViewHolder>() {

    class ViewHolder(itemView: ItemHappyCreditLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
        val promoDescription: MaterialTextView = itemView.txtHappyCreditTitle
        val promoExpDate: MaterialTextView = itemView.txtHappyCreditDate
        val txtHappytCreditAmount: MaterialTextView = itemView.txtHappytCreditAmount
        val imgChevron: ImageView = itemView.imgChevron
        val bottomDivider: MSDividerLine = itemView.bottomDivider
        val promoBadgeIndicator: MaterialTextView = itemView.badgeStatus
    }

    /**
     * Wraps the binding inflated by getView in a holder that caches its views.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(getView(parent))

    override fun getView(parent: ViewGroup): ItemHappyCreditLayoutBinding = ItemHappyCreditLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        // The chevron always shows and the amount field always stays hidden for promo rows.
        holder.imgChevron.isVisible = true
        holder.txtHappytCreditAmount.isVisible = false
        holder.promoDescription.text = item?.description
        // The date line joins the id with a " • " separator and the expiry time formatted as
        // MM/dd/yyyy.
        holder.promoExpDate.text =
            holder.itemView.context.getString(
                R.string.id_151319,
                "${item?.id} • ",
                DateTime(item?.exp).toString("MM/dd/yyyy"),
            )
        // Every row except the last shows a bottom divider.
        holder.bottomDivider.isVisible = position != itemCount - 1

        // An expiry time in the past gives a red badge, and a missing expiry is treated as 0,
        // which also counts as past.
        var promoBadge = if ((item?.exp ?: 0L) < DateTime.now().millis) {
            R.drawable.filled_circle_red
        } else {
            // hoursBetween counts whole hours only, so an expiry 23h59m away gives 23 and turns
            // orange, while one exactly 24h away stays green. Orange rows also switch to the
            // expires_soon text.
            if (Hours.hoursBetween(DateTime.now(), DateTime(item?.exp ?: 0L)).hours < 24) {
                holder.promoExpDate.text =
                    holder.itemView.context.getString(
                        R.string.expires_soon,
                        "${item?.id} • ",
                        DateTime(item?.exp).toString("MM/dd/yyyy"),
                    )

                R.drawable.filled_circle_orange
            } else {
                R.drawable.filled_circle_green
            }
        }
        holder.promoBadgeIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(holder.itemView.context, promoBadge),
            null,
            null,
            null
        )

        // The bound item, possibly null, goes to the delegate when the row is tapped.
        holder.itemView.setOnClickListener {
            delegate.onSelectPromoCode(item)
        }
    }
}
