/*
 * RecyclerView adapter that draws one section of a user's received ratings, chosen by the Layout
 * passed in: a header with the average score and current time, one row per review, one collapsible
 * group holding older reviews, or a footer. Every row of an instance uses the same layout, so
 * getBindingView inflates the binding matching type.layout and ViewHolder looks up views by id,
 * with ids absent from that layout left null and skipped during binding. onBindViewHolder fills
 * the section's views and routes clicks on mainView to the RatingsDelegate with the review at that
 * position.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings.received

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.UserProfileItemRatingBinding
import com.gallatro.usalinksystem.gallatro.databinding.UserProfileRatingHeaderItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.UserProfileRatingsFooterItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.UserpProfileOldRatingGroupItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings.RatingOldChildItemAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.RatingsDelegate
import com.gallatro.usalinksystem.gallatro.utils.getPlaceholder
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import org.joda.time.DateTime

// Base address that review avatars are loaded from
private const val REVIEWS_BASE_URL = "https://media.example/"

/**
 * The section type is fixed for the adapter's lifetime, and reviews may be null, in which case the
 * review-dependent steps are skipped and only Header and Footer still produce a row.
 */
class ReceiveRatingAdapter(
    private val givenRatingsDelegate: RatingsDelegate,
    private val type: Layout,
    private val reviews: List<UserReview>? = null,
    private val isProRating: Boolean = false,
) : RecyclerView.Adapter<ReceiveRatingAdapter.ViewHolder>() {

    /**
     * These ints are only compared in getBindingView to pick the binding to inflate; they are
     * never returned as RecyclerView view types.
     */
    sealed class Layout(val layout: Int) {
        object Header : Layout(1)
        object Current : Layout(2)
        object Old : Layout(3)
        object Footer : Layout(4)
    }


    /**
     * All lookups go through the inflated root so one holder class serves all four bindings; this
     * is why every field is nullable in practice and read with safe calls.
     */
    inner class ViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root) {

        /**
         * Only layouts containing this view get the click listener that reports a review to the
         * delegate.
         */
        val mainView: View? = itemView.root.findViewById(R.id.view_group_generic_rating_view)

        // Header details
        private val arrow = itemView.root.findViewById<ImageView>(R.id.arrow)
        private val bookingDate = itemView.root.findViewById<MaterialTextView>(R.id.booking_date)
        val totalRating = itemView.root.findViewById<RatingBar>(R.id.total_rating)
        val headerTime = itemView.root.findViewById<MaterialTextView>(R.id.txt_title_time)

        // Old title
        val txtTitle: MaterialTextView? = itemView.root.findViewById(R.id.txt_title)

        // Footer details
        val txtFooter = itemView.root.findViewById<MaterialTextView>(R.id.txt_footer)

        // User details
        val header = mainView?.findViewById<RelativeLayout>(R.id.rl_header)
        /**
         * Found only inside rl_header, which is itself searched inside mainView, so it is null
         * whenever either parent is missing.
         */
        val reviewDate = header?.findViewById<MaterialTextView>(R.id.review_date)

        // old recycler
        val recyclerView = itemView.root.findViewById<RecyclerView>(R.id.recycler_view_old_ratings)

        // Current user details
        val proAvatar = itemView.root.findViewById<CircleImageView>(R.id.pro_avatar)
        val userFullName = itemView.root.findViewById<MaterialTextView>(R.id.name)
        val userReviewDate = itemView.root.findViewById<MaterialTextView>(R.id.review_date_card)
        val userReviewDateSimple = itemView.root.findViewById<MaterialTextView>(R.id.review_date_simple)
        val reviewDivider = itemView.root.findViewById<MSDividerLine>(R.id.user_review_divider)

        /**
         * The arrow doubles as a marker: only the old-group layout, which contains it, gets the
         * expand/collapse toggle, and it starts expanded with the arrow hidden and the date and
         * nested list shown.
         */
        init {
            arrow?.let {
                it.visibility = GONE
                bookingDate?.visibility = VISIBLE
                recyclerView?.visibility = VISIBLE
                // Toggles the old ratings list on click
                itemView.root.setOnClickListener {
                    // A missing recyclerView counts as visible, so a click then takes the collapse
                    // branch.
                    val isVisible = recyclerView?.isVisible ?: true
                    if (!isVisible) {
                        arrow.visibility = GONE
                        bookingDate?.visibility = VISIBLE
                        recyclerView?.visibility = VISIBLE
                    } else {
                        arrow.visibility = VISIBLE
                        bookingDate?.visibility = GONE
                        // Collapsing shows a down arrow; expanding hides the arrow entirely rather
                        // than swapping the icon.
                        arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                        recyclerView?.visibility = GONE
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bindingView = getBindingView(parent, inflater)
        return ViewHolder(bindingView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (type) {
            // Header
            is Layout.Header -> {
                // Null averages count as zero, so averages 4, null and 5 sum to 9 and, divided by
                // the list size 3, give a 3.0 rating.
                var total = reviews?.fold(0.0) { sum, review ->
                    val rating = review.average?.toDouble()
                    sum + (rating ?: 0.0)
                }?.toFloat() ?: 0.0f

                holder.totalRating?.rating = total / (reviews?.size ?: 0)
                // The time is taken at bind, not from any review, and formatted as 12-hour hours
                // and minutes with an AM/PM marker, like 03:07PM.
                holder.headerTime?.text =
                    holder.itemView.context.getString(R.string.id_151344, DateTime.now().toString("hh:mmaa"))
            }
            // New users
            is Layout.Current -> {
                // Only the first row shows rl_header, so the year label appears once above the
                // list.
                holder.header?.isVisible = position == 0

                // Indexing by position stays in range because this section's item count equals
                // reviews.size.
                this.reviews?.let { reviews ->
                    Picasso.get()
                        .load(REVIEWS_BASE_URL + reviews[position].fromDetails?.originalAvatar)
                        .placeholder(getPlaceholder())
                        .into(holder.proAvatar)

                    holder.userFullName?.let {
                        it.text = reviews[position].fromDetails?.name + "."
                    }

                    // One createdAt feeds three labels: the four-digit year, a month/day/year date
                    // placed into string id_151208, and a short month name with a two-digit year.
                    reviews[position].createdAt?.let { date ->
                        holder.reviewDate?.text = DateTime(date).toString("yyyy")

                        holder.userReviewDate?.text = holder.itemView.context
                            .getString(R.string.id_151208, DateTime(date).toString("M/dd/yyyy"))

                        holder.userReviewDateSimple?.text = DateTime(date).toString("MMM yy")
                    }

                    // user divider, hidden on the last item
                    holder.reviewDivider?.visibility = if (position + 1 >= itemCount) GONE else VISIBLE
                }
            }

            // Old users
            is Layout.Old -> {
                // The single Old row hosts a nested list of all reviews; giving it a fresh view
                // pool on each bind keeps it from sharing recycled views with other lists.
                holder.recyclerView?.let { rv ->
                    rv.adapter = RatingOldChildItemAdapter(givenRatingsDelegate, reviews)
                    rv.setupRecyclerView(false)
                    rv.setRecycledViewPool(RecyclerView.RecycledViewPool())
                }

                // With at most one row in this section the position is 0, so the title shows the
                // year of the first review.
                reviews?.let { reviews ->

                    reviews[position].createdAt?.let { date ->
                        holder.txtTitle?.text =
                            DateTime(date).toString("yyyy")
                    }
                }
            }

            // Footer
            is Layout.Footer -> {
                // Only pro ratings replace the footer text; otherwise the layout's own text stays.
                if (isProRating) holder.txtFooter?.text = holder.itemView.context.getString(R.string.id_191135)
            }
        }

        // The position is captured at bind time, so a click reports the review at that index in
        // reviews.
        holder.mainView?.setOnClickListener {
            reviews?.let { reviews ->
                givenRatingsDelegate.onRatingClick(reviews[position])
            }
        }
    }

    /**
     * Header and Footer always show one row, while Old shows none when there are no reviews,
     * removing the whole group.
     */
    override fun getItemCount() = when (type) {
        is Layout.Header, Layout.Footer -> 1
        is Layout.Current -> reviews?.size ?: 0
        is Layout.Old -> if (reviews.isNullOrEmpty()) 0 else 1
    }

    /**
     * The caller always supplies an inflater, which the non-null assertions rely on; every Layout
     * value matches a branch, so the fallback to the old-group binding is not taken by the four
     * defined types.
     */
    private fun getBindingView(parent: ViewGroup, inflater: LayoutInflater?): ViewBinding {
        return when (type.layout) {
            Layout.Header.layout -> {
                UserProfileRatingHeaderItemBinding.inflate(inflater!!, parent, false)
            }
            Layout.Current.layout -> {
                UserProfileItemRatingBinding.inflate(inflater!!, parent, false)
            }
            Layout.Old.layout -> {
                UserpProfileOldRatingGroupItemBinding.inflate(inflater!!, parent, false)
            }
            Layout.Footer.layout -> {
                UserProfileRatingsFooterItemBinding.inflate(inflater!!, parent, false)
            }
            else -> {
                UserpProfileOldRatingGroupItemBinding.inflate(inflater!!, parent, false)
            }
        }
    }
}
