/*
 * Shows a list of user reviews in RecyclerView rows. Each row holds the reviewer's avatar and name
 * from fromDetails, two renderings of the creation time and a divider. onCreateViewHolder inflates
 * the shared rating row layout, ViewHolder keeps references to its inner views, and
 * onBindViewHolder fills them from reviews by position. A tap on a row hands that review to the
 * RatingsDelegate. A null list counts as empty, so no rows are created.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.UserProfileItemRatingBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.RatingsDelegate
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import de.hdodenhof.circleimageview.CircleImageView
import org.joda.time.DateTime

class RatingOldChildItemAdapter(
    private val givenRatingsDelegate: RatingsDelegate,
    private val reviews: List<UserReview>? = null
) : RecyclerView.Adapter<RatingOldChildItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = UserProfileItemRatingBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        reviews?.let {

            holder.proAvatar.loadUrl("https://images.example/" + it[position].fromDetails?.originalAvatar)
            holder.name.text = it[position].fromDetails?.name + "."

            // Create Date Time for the created at time
            it[position].createdAt?.let {

                // createdAt is epoch milliseconds, as everywhere else reviews are shown.
                val createdAt = DateTime(
                    it
                )

                // dateCard gets the full numeric date (month without a leading zero, two-digit
                // day, four-digit year) inserted into a string resource, while dateSimple below
                // gets only the short month name and a two-digit year.
                holder.dateCard.text =
                    holder.itemView.context.getString(R.string.id_151208, createdAt.toString("M/dd/yyyy"))
                holder.dateSimple.text =
                    createdAt.toString("MMM yy")
            }

            // The listener captures the list and this bind's position, so the delegate receives
            // the review that sat at that index when the row was bound.
            holder.mainLayout.setOnClickListener { _ ->
                givenRatingsDelegate.onRatingClick(it[position])
            }

            // Hides the divider under the last row only. With 3 reviews, positions 0 and 1 give
            // 1<3 and 2<3, so the divider shows; position 2 gives 3<3, which is false.
            holder.reviewDivider.isVisible = (position + 1) < itemCount

        }
    }

    override fun getItemCount(): Int {
        return reviews?.size ?: 0
    }

    /**
     * Holds the views of the nested generic rating view, fetched from the binding once when the
     * holder is built.
     */
    class ViewHolder(itemView: UserProfileItemRatingBinding) : RecyclerView.ViewHolder(itemView.root) {
        val mainLayout: View = itemView.viewGroupGenericRatingView.root
        val proAvatar: CircleImageView = itemView.viewGroupGenericRatingView.proAvatar
        val name: MaterialTextView = itemView.viewGroupGenericRatingView.name
        val dateCard: MaterialTextView = itemView.viewGroupGenericRatingView.reviewDateCard
        val dateSimple: MaterialTextView = itemView.viewGroupGenericRatingView.reviewDateSimple
        val reviewDivider: MSDividerLine = itemView.viewGroupGenericRatingView.userReviewDivider
    }
}
