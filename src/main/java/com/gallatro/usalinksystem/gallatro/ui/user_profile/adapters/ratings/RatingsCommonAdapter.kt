/*
 * Shows user reviews in RecyclerView rows, treating them as received or given depending on
 * adapterType. For given reviews the name, avatar and a whole-number rating come from toDetails.
 * Otherwise they come from fromDetails, and the rating keeps its fraction. onBindViewHolder also
 * shows a header on the first row only, fills up to three date texts from createdAt and hides the
 * divider on the last row. A tap on a row passes the review and adapterType to the
 * RatingsDelegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.UserProfileItemRatingBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.RatingsDelegate
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.ReviewType
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import de.hdodenhof.circleimageview.CircleImageView
import org.joda.time.DateTime

/**
 * adapterType is compared with ReviewType ids. Any value other than the Given id binds rows as
 * received, and the default is the Received id.
 */
class RatingsCommonAdapter(
    private val givenRatingsDelegate: RatingsDelegate,
    private val reviews: List<UserReview>? = null,
    private val adapterType: Int = ReviewType.Received().id
) : RecyclerView.Adapter<RatingsCommonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = UserProfileItemRatingBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every view is typed as nullable and reached with safe calls, so a missing view only skips
     * its own part of the binding.
     */
    inner class ViewHolder(itemView: UserProfileItemRatingBinding) : RecyclerView.ViewHolder(itemView.root) {
        val mainView = itemView.viewGroupGenericRatingView
        val header: RelativeLayout? = mainView.rlHeader
        val reviewDate: MaterialTextView? = mainView.reviewDate
        val proAvatar: CircleImageView? = mainView.proAvatar
        val userFullName: MaterialTextView? = mainView.name
        val receivedRatingBar: ViewStub? = mainView.receivedRatingBar
        val givenRatingBar: ViewStub? = mainView.givenRatingBar

        val userReviewDate: MaterialTextView? = mainView.reviewDateCard
        val userReviewDateSimple: MaterialTextView? = mainView.reviewDateSimple
        val reviewDivider: MSDividerLine? =  mainView.userReviewDivider
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.header?.run {
            // Set on every bind, so a recycled first-row holder that lands at another position
            // loses its header.
            isVisible = position == 0
        }
        reviews?.let { list: List<UserReview> ->
            holder.run {
                // Name, avatar and rating bar are all bound inside this block, so none of them is
                // set when proAvatar is null.
                proAvatar?.run {

                    // Bind information depending on if it's a received or given review
                    if (adapterType == ReviewType.Given().id) {
                        userFullName?.run {
                            text = list[position].toDetails?.name + "."
                        }
                        loadUrl("https://images.example/" + list[position].toDetails?.originalAvatar)
                        givenRatingBar?.apply {
                            // ViewStub.inflate() works only once per stub: the stub is inflated
                            // while it still stands in the row, and a reused row's bar is found
                            // in the row by inflatedId.
                            (if (parent != null) inflate() else itemView).findViewById<MSRatingBar>(inflatedId)?.rating = list[position].average?.toInt() ?: 0
                        }
                    } else {
                        userFullName?.run {
                            text = list[position].fromDetails?.name + "."
                        }
                        loadUrl("https://images.example/" + list[position].fromDetails?.originalAvatar)
                        receivedRatingBar?.apply {
                            (if (parent != null) inflate() else itemView).findViewById<RatingBar>(inflatedId)?.rating = list[position].average ?: 0f
                        }
                    }
                }
                // Create Date Time for the created at time
                list[position].createdAt?.let {

                    val createdAt = DateTime(
                        it
                    )

                    // The same instant is rendered three ways: year only, a numeric month/day/year
                    // inside a string resource, and a short month name with the day.
                    reviewDate?.run {
                        text = createdAt.toString("yyyy")
                    }

                    userReviewDate?.run {
                        text = holder.itemView.context.getString (
                            R.string.id_151208, createdAt.toString("M/dd/yyyy")
                        )
                    }

                    userReviewDateSimple?.run {
                        text = createdAt.toString("MMM dd")
                    }
                }

                // Same last-row rule: with 2 reviews, position 0 shows the divider (1<2) and
                // position 1 hides it (2<2 is false).
                reviewDivider?.isVisible = (position + 1) < itemCount
            }
        }

        holder.mainView.let {
            // The listener is attached even when reviews is null. On a tap it uses the position
            // captured at bind time and passes adapterType, so the delegate can tell given reviews
            // from received ones.
            it.root?.setOnClickListener {
                reviews?.let { list -> givenRatingsDelegate.onRatingClick(list[position], adapterType) }
            }
        }
    }

    override fun getItemCount(): Int {
        return reviews?.size ?: 0
    }
}
