/*
 * Renders the signed-in user's profile header as a single RecyclerView row, reading the user from
 * DataManager.currentSession each time the row is bound. The ViewHolder caches the views of one
 * inflated binding, and onBindViewHolder fills them in: avatar state, name, rating, three count
 * badges and an accessibility button. Every tap is forwarded to the GeneralInfoProfileListener
 * given to the constructor, so the hosting screen decides what each click does. If there is no
 * session, binding leaves the row as inflated.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupBadgeBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupUserAvatarBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupUserprofileDataBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.loadUrl

class GeneralInfoProfileAdapter(private val generalProfileListener: GeneralInfoProfileListener) :
    RecyclerView.Adapter<GeneralInfoProfileAdapter.ViewHolder>() {
    private val TAG = this.javaClass.simpleName

    /**
     * Holds direct references to the binding's views; the strike, booking and badge cells are
     * bindings of the same included badge layout, so setLayoutsData can fill them alike.
     */
    inner class ViewHolder(itemView: ViewGroupUserprofileDataBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val imgAvatar: ImageView = itemView.imgUserAvatar
        val btnEditPhoto: RelativeLayout = itemView.btnEditAvatar
        val txtUserName: MaterialTextView = itemView.txtUserName
        val ratingUser: RatingBar = itemView.ratingUser
        val txtUserReviews: MaterialTextView = itemView.txtUserReviews
        val linearLayoutRatings: LinearLayout = itemView.llRatings
        val strikesLayout: ViewGroupBadgeBinding = itemView.includeUserBadges.strikeLayout
        val bookingLayout: ViewGroupBadgeBinding = itemView.includeUserBadges.bookingLayout
        val allStatsLayout: LinearLayout = itemView.layoutAllStats
        val badgesLayout: ViewGroupBadgeBinding = itemView.includeUserBadges.badgesLayout
        val imgInReview : ImageView = itemView.viewGroupUserAvatar.imgInReview
        val viewGroupUserAvatar : ViewGroupUserAvatarBinding = itemView.viewGroupUserAvatar
        var btnAccessibility: LinearLayout = itemView.llAccessibility
        var imgAccessibility: ImageView = itemView.imgAccessibility
        var txtBtn: MaterialTextView = itemView.txtBtn

        init {
            // Runs once per holder, so the booking cell drops its background for the holder's
            // whole life, not just one bind.
            bookingLayout.main.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        val binding = ViewGroupUserprofileDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Each bind first resets the edit button to visible and the avatar status group to gone, then
     * turns on only what the current user needs, so the row does not keep state from an earlier
     * bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = DataManager.currentSession?.let { it.user!! }
        user?.let { baseUser ->
            holder.btnEditPhoto.visibility = View.VISIBLE
            holder.viewGroupUserAvatar.root.visibility = View.GONE
            // Takes the first in-review entry whose id matches the Avatar type; a missing inReview
            // list yields null, the same as no match.
            val review = baseUser.inReview?.firstOrNull { it.id == InReviewDataTypes.Avatar.id }
            // An avatar under review shows the pending image with the in-review label, orange
            // stroke and badge, and a tap hands the relative image path, not the full URL, to the
            // listener.
            review?.originalInReview?.let { imageUrl ->
                holder.viewGroupUserAvatar.root.visibility = View.VISIBLE
                holder.imgInReview.visibility = View.VISIBLE
                holder.imgInReview.loadUrl("https://images.example/" + imageUrl)
                holder.viewGroupUserAvatar.tvAvatarState.text = holder.itemView.context.getString(R.string.in_review_lowercase)
                holder.viewGroupUserAvatar.cardViewDl.strokeColor =
                    ContextCompat.getColor(holder.itemView.context, R.color.orange_ms)
                holder.viewGroupUserAvatar.txtBadge.background = getDrawableCompat(holder.itemView.context, R.drawable.in_review)
                holder.viewGroupUserAvatar.root.setOnClickListener {
                    generalProfileListener.onAvatarReviewClick(imageUrl)
                }
            }
            // A missing avatar hides the edit button and shows the placeholder icon whether or not
            // a review is pending.
            if (baseUser.isAvatarMissing) {
                holder.btnEditPhoto.visibility = View.GONE
                holder.viewGroupUserAvatar.root.visibility = View.VISIBLE
                holder.imgAvatar.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_person))
                // The missing styling and its click handler apply only when no avatar review entry
                // exists, so a pending upload keeps its in-review look over the missing look.
                review ?: run {
                    holder.imgInReview.visibility = View.GONE
                    holder.viewGroupUserAvatar.root.setOnClickListener {
                        generalProfileListener.onAvatarMissingClick()
                    }
                    holder.viewGroupUserAvatar.tvAvatarState.text = holder.itemView.context.getString(R.string.missing)
                    holder.viewGroupUserAvatar.cardViewDl.strokeColor =
                        ContextCompat.getColor(holder.itemView.context, R.color.red_ms)
                    holder.viewGroupUserAvatar.txtBadge.background = getDrawableCompat(holder.itemView.context, R.drawable.error)
                }
            } else {
                // The stored avatar path is appended to the fixed image host prefix to form the
                // URL.
                holder.imgAvatar.loadUrl("https://images.example/" + baseUser.originalAvatar)
            }
            holder.txtUserName.text = baseUser.getFullName()
            // The name is shown at 0.2 alpha when it is unknown and reset to full alpha otherwise,
            // since the view may carry alpha from an earlier bind.
            if (baseUser.isNameUnknown) {
                holder.txtUserName.alpha = 0.2f
            } else {
                holder.txtUserName.alpha = 1f
            }
            // A null rating shows as zero stars.
            holder.ratingUser.rating = baseUser.clientRating ?: 0f
            holder.txtUserReviews.text = holder.itemView.context.getString(
                R.string.review_count_template,
                baseUser.clientReviewCount?.toString()
            )
            // Each badge gets its count as text first and its label second, matching the order
            // setLayoutsData reads, e.g. strikesCount 3 shows "3" over the strikes label.
            setLayoutsData(
                holder.strikesLayout.root,
                arrayOf(
                    baseUser.strikesCount.toString(),
                    holder.itemView.context.getString(R.string.id_151003)
                ).toList()
            )
            setLayoutsData(
                holder.bookingLayout.root,
                arrayOf(
                    baseUser.bookingsCount.toString(),
                    holder.itemView.context.getString(R.string.id_151068)
                ).toList()
            )
            setLayoutsData(
                holder.badgesLayout.root,
                arrayOf(
                    baseUser.badgeCount.toString(),
                    holder.itemView.context.getString(R.string.id_151004)
                ).toList()
            )

            // Only a present but empty accessibility list counts as disabled
            val isAccessibilityDisabled = baseUser.accessibility?.isEmpty() ?: false
            if (isAccessibilityDisabled) {
                holder.imgAccessibility.setImageDrawable(getDrawableCompat(holder.itemView.context,R.drawable.ic_accessibility_disabled))
                holder.txtBtn.text = holder.itemView.context.getString(R.string.id_151383)
            } else {
                holder.txtBtn.text = holder.itemView.context.getString(R.string.id_151387)
                holder.imgAccessibility.setImageDrawable(getDrawableCompat(holder.itemView.context,R.drawable.ic_accesibility))
            }

            // Listeners are set on every bind, replacing the ones from the previous bind; every
            // flag-taking callback here is passed false.
            holder.btnEditPhoto.setOnClickListener {
                generalProfileListener.onEditAvatarClick()
            }
            holder.strikesLayout.root.setOnClickListener {
                generalProfileListener.onStrikeClick(false)
            }

            holder.badgesLayout.root.setOnClickListener {
                generalProfileListener.onBadgesClick()
            }

            holder.bookingLayout.root.setOnClickListener {
                generalProfileListener.onBookingClick(false)
            }

            holder.allStatsLayout.setOnClickListener {

                generalProfileListener.onAllStatsClick(false)
            }
            holder.linearLayoutRatings.setOnClickListener {
                generalProfileListener.onRatingsClick(false)
            }
            holder.btnAccessibility.setOnClickListener {
                generalProfileListener.onAccessibilityClick()
            }
        }

    }

    /**
     * Fills a badge cell by looking up its count and name views by id; data must hold at least two
     * entries or indexing fails.
     */
    private fun setLayoutsData(
        layout: View?,
        data: List<String>
    ) {
        // A null layout makes this a no-op.
        layout ?: return
        layout.let {
            layout.findViewById<MaterialTextView>(R.id.txt_badge_count).text = data[0]
            layout.findViewById<MaterialTextView>(R.id.txt_badge_name).text = data[1]

        }

    }

    override fun getItemCount(): Int {
        // The adapter always shows exactly one row, whatever the session holds.
        return 1
    }

    /**
     * Callbacks the profile header raises; this adapter calls all of them except onBioClick and
     * onEarnedClick, and onAvatarReviewClick receives the in-review image path.
     */
    interface GeneralInfoProfileListener {
        fun onBioClick()
        fun onEditAvatarClick()
        fun onEarnedClick(isProStatsView: Boolean)
        fun onBookingClick(isProStatsView: Boolean)
        fun onStrikeClick(isProStatsView: Boolean)
        fun onBadgesClick()
        fun onAllStatsClick(isProStatsView: Boolean)
        fun onRatingsClick(isProStatsView: Boolean)
        fun onAvatarMissingClick()
        fun onAvatarReviewClick(img : String)
        fun onAccessibilityClick()
    }
}
