/*
 * Shows the profile's marketing-tools section as one row with two copies of the referral item
 * layout, one for the user's personal promo code and one for a profile link built from the user
 * id. Binding first fills both rows from the current session, with "-" for missing values. It then
 * reads those texts back out of the views to build the copy and share messages. The messages go to
 * MarketingToolsListener, and the adapter does no copying or sharing itself.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupProfileMarketingToolsBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupReferralItemBinding

class MarketingToolsAdapter(
    private val marketingToolsListener: MarketingToolsListener
) : RecyclerView.Adapter<MarketingToolsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewGroupProfileMarketingToolsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Falls back to "-" when the session, the user or the promo code is null.
        val promoCode = DataManager.currentSession?.user?.personalPromo ?: "-"
        // The user id becomes the last path segment of the link, and a missing session, user or id
        // gives "-".
        val profileUrl = DataManager.currentSession?.user?.userId?.let {
            "https://salon-app.example/professional/${it}"
        } ?: "-"

        // The order matters: setListeners reads the code and link from the TextViews that initView
        // has just filled.
        initView(holder, promoCode, profileUrl)
        setListeners(holder)
    }

    private fun initView(holder: ViewHolder, promoCode: String, profileUrl: String) {
        holder.sectionTitle.text = holder.itemView.context.getString(R.string.id_251001)
        holder.promoCodeLayoutInclude.txtReferralName.visibility = View.GONE
        holder.promoCodeLayoutInclude.txtReferralCode.text = promoCode
        // setPadding takes raw pixels, so this 40 px left inset looks different on screens of
        // different density.
        holder.promoCodeLayoutInclude.ivewReferralCopy.setPadding(40, 0, 0, 0)
        holder.promoCodeLayoutInclude.txtReferralCode.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            20f
        )
        holder.promoCodeLayoutInclude.txtReferralCode.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.colorPrimary
            )
        )
        holder.shareLinkLayoutInclude.txtReferralName.visibility = View.GONE
        holder.shareLinkLayoutInclude.txtReferralCode.text = profileUrl
        holder.shareLinkLayoutInclude.txtReferralCode.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            20f
        )
        holder.shareLinkLayoutInclude.txtReferralCode.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.colorPrimary
            )
        )
        // Allows the long profile link to wrap over several lines, with the width capped at 50
        // ems.
        holder.shareLinkLayoutInclude.txtReferralCode.setSingleLine(false)
        holder.shareLinkLayoutInclude.txtReferralCode.maxEms = 50
        // The link row has no copy action, only share; its copy icon is hidden.
        holder.shareLinkLayoutInclude.ivewReferralCopy.visibility = View.GONE
    }

    private fun setListeners(holder: ViewHolder) {
        // The messages are built once per bind and captured by the click lambdas, so they hold the
        // text shown at bind time.
        val promoCode = holder.promoCodeLayoutInclude.txtReferralCode.text
        // For example, the promo code ABC gives "Use my promo ABC", and a user with no promo code
        // gives "Use my promo -".
        val promoMessage = "Use my promo $promoCode"
        val profileLink = holder.shareLinkLayoutInclude.txtReferralCode.text
        val profileMessage = "This is my profile: $profileLink"
        holder.promoCodeLayoutInclude.ivewReferralCopy.setOnClickListener {
            marketingToolsListener.onCopyPromoCode(promoCode.toString())
        }
        holder.promoCodeLayoutInclude.iviewReferralShare.setOnClickListener {
            marketingToolsListener.onSharePromoCode(promoMessage)
        }
        holder.shareLinkLayoutInclude.iviewReferralShare.setOnClickListener {
            marketingToolsListener.onShareProfile(profileMessage)
        }
    }

    /**
     * One row for the whole section; position is not used in binding.
     */
    override fun getItemCount() = 1

    inner class ViewHolder(itemView: ViewGroupProfileMarketingToolsBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val sectionTitle: MaterialTextView = itemView.marketingToolsTitleInclude.sectionTitle
        val promoCodeLayoutInclude: ViewGroupReferralItemBinding =
            itemView.viewGroupMarketingToolsPromoInclude
        val shareTitle: MaterialTextView = itemView.marketingToolsShareTitle
        val shareLinkLayoutInclude: ViewGroupReferralItemBinding =
            itemView.viewGroupMarketingToolsShareInclude
    }

    /**
     * Callbacks get finished strings: the raw promo code for copying, or a full message for
     * sharing.
     */
    interface MarketingToolsListener {
        fun onCopyPromoCode(promoCode: String)
        fun onSharePromoCode(message: String)
        fun onShareProfile(message: String)
    }
}
