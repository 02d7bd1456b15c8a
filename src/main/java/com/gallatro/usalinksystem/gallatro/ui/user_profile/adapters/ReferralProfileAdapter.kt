/*
 * Builds the profile's single referral-program card: one inflated layout holding four repeated
 * rows for the referral code, professional referrals, client referrals and rate. On each bind it
 * sets the fixed titles, hides the parts that are not used, and fills the code and rate rows from
 * DataManager.currentSession. Every share and copy tap goes to the ReferralListener given to the
 * constructor. The adapter only builds and fills views, and leaves sharing and copying to that
 * listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupUserProfileReferralBinding

class ReferralProfileAdapter (private val referralListener: ReferralListener) :
    RecyclerView.Adapter<ReferralProfileAdapter.ViewHolder>(){


    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without attaching it, since RecyclerView attaches item views itself.
        val view = ViewGroupUserProfileReferralBinding.inflate(LayoutInflater
                .from(parent.context),
                parent,
                false)
        return ViewHolder(view)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context

        holder.sectionTitle.text = context.getString(R.string.id_151007)
        /** Add here the names of the text views for the corresponding
         * Titles of the view groups */
        setTextForReferrals(holder = holder)
        setVisibleElements(holder = holder)

        // Stays empty when there is no session, so the code-row share tap then sends an empty
        // message.
        var refMessage : String =""
        DataManager.currentSession?.let { session ->
            holder.txtReferralCodeTitle.text = holder.itemView.context
                    .getString(R.string.id_151008)
            // If user or refCode is null the code field shows empty text.
            holder.txtReferralCodeNumber.text = session.user?.refCode
            refMessage = "Use my promo ${ session.user?.refCode } to register on BEAUTYNOOK . " +
                    "This message needs to be replaced "+session.user?.firstName+" "+ session.user?.lastName


            // True only when a user exists, rate is non-null and professional is true. For a null
            // rate, or a null user, the safe call yields null, and null == false is false, so the
            // else branch hides the rate row and its divider.
            if (session.user?.rate?.equals(null) == false && session.user?.professional == true) {
                holder.txtReferralRateTitle.text = holder.itemView.context
                        .getString(R.string.id_191810)
                holder.txtReferralRateTitle.setTypeface(null, Typeface.BOLD)
                // The count text is filled but stays hidden.
                holder.txtReferralRateCount.visibility = View.GONE
                holder.txtReferralRateCount.text = holder.itemView.context.getString(R.string
                        .rate_subtitle, "1")
                // A rate of 5 is shown as "5 %".
                holder.txtReferralRate.text = "${session.user?.rate} %"
                holder.txtReferralRate.visibility = View.VISIBLE
            } else {
                // With no session at all, neither branch runs and the rate row keeps the
                // visibility set in its layout.
                holder.groupReferralRate.visibility = View.GONE
                holder.dividerRate.visibility = View.GONE
            }
        }

        holder.imageViewReferralCodeShare.setOnClickListener { referralListener.onShareClick(refMessage) }
        // Reads the text shown at tap time, so it copies whatever was set above, or an empty
        // string when no code was set.
        holder.imageViewReferralCodeCopy.setOnClickListener { referralListener.onCopyClick(holder.txtReferralCodeNumber.text.toString()) }
        // The client and pro share buttons always send an empty message.
        holder.imageViewReferralClientShare.setOnClickListener { referralListener.onShareClick("") }
        holder.imageViewReferralProShare.setOnClickListener { referralListener.onShareClick("") }

    }

    private fun setTextForReferrals(holder: ViewHolder) {
        holder.txtReferralProTitle.text = holder.itemView.context
                .getString(R.string.id_151010)
        holder.txtReferralClientTitle.text = holder.itemView.context
                .getString(R.string.id_151011)
    }

    /**
     * Runs on every bind. It hides the number and copy views of the pro and client rows, which
     * keep only their titles and share buttons, and hides the share and copy icons of the rate
     * row.
     */
    private fun setVisibleElements(holder: ViewHolder) {
        holder.txtReferralProNumber.visibility = View.GONE
        holder.imageViewReferralProCopy.visibility = View.GONE
        holder.txtReferralClientNumber.visibility = View.GONE
        holder.imageViewReferralClientCopy.visibility = View.GONE
        holder.imgReferralRateShare.visibility = View.GONE
        holder.imgReferralRateCopy.visibility = View.GONE
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = 1

    /**
     * Provide a reference to the view for each data item.
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    inner class ViewHolder(itemView: ViewGroupUserProfileReferralBinding)
        : RecyclerView.ViewHolder(itemView.root){

        /**
         * The four rows reuse one included layout with the same view ids, so each field is reached
         * through its include, for example viewGroupReferralCode.txtReferralCode.
         */
        val sectionTitle = itemView.referralProgramTitleInclude.sectionTitle
        val groupReferralRate: View = itemView.viewGroupReferralRate.root
        val dividerRate = itemView.referralRateDivider
        val txtReferralRateTitle = itemView.viewGroupReferralRate.txtReferralName
        val txtReferralRateCount = itemView.viewGroupReferralRate.txtReferralCode
        val txtReferralRate = itemView.viewGroupReferralRate.referralRateTxt
        val imgReferralRateShare = itemView.viewGroupReferralRate.iviewReferralShare
        val imgReferralRateCopy = itemView.viewGroupReferralRate.ivewReferralCopy
        val txtReferralCodeTitle = itemView.viewGroupReferralCode.txtReferralName
        val txtReferralCodeNumber = itemView.viewGroupReferralCode.txtReferralCode
        val imageViewReferralCodeShare = itemView.viewGroupReferralCode.iviewReferralShare
        val imageViewReferralCodeCopy = itemView.viewGroupReferralCode.ivewReferralCopy
        val txtReferralProTitle = itemView.viewGroupReferralPro.txtReferralName
        val txtReferralProNumber = itemView.viewGroupReferralPro.txtReferralCode
        val imageViewReferralProShare = itemView.viewGroupReferralPro.iviewReferralShare
        val imageViewReferralProCopy = itemView.viewGroupReferralPro.ivewReferralCopy
        val txtReferralClientTitle = itemView.viewGroupReferralClient.txtReferralName
        val txtReferralClientNumber = itemView.viewGroupReferralClient.txtReferralCode
        val imageViewReferralClientShare = itemView.viewGroupReferralClient.iviewReferralShare
        val imageViewReferralClientCopy = itemView.viewGroupReferralClient.ivewReferralCopy

    }

    /**
     * The host implements this. onShareClick gets the composed message or an empty string, and
     * onCopyClick gets the displayed code text.
     */
    interface  ReferralListener {
        fun onShareClick(refMessage : String)
        fun onCopyClick(refNumber : String)
    }

}
