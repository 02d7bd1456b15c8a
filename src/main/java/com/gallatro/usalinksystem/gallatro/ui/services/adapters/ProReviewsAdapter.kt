/*
 * Shows user reviews in a RecyclerView, one row per review with avatar, name, date and rating.
 * Assigning reviews replaces the whole list and redraws every row, and each bind reads its review
 * from that list by position.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.ItemProReviewBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.utils.getPlaceholder
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import org.joda.time.DateTime

class ProReviewsAdapter : RecyclerView.Adapter<ProReviewsAdapter.ViewHolder>() {

    var reviews: ArrayList<UserReview> = ArrayList()
        set(value) {
            field = value
            // Full refresh with no diff: any assignment, even of the same list, rebinds every
            // visible row.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemProReviewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val review = reviews[position]
        val details = review.fromDetails
        // The avatar path is added to a fixed base address, and the placeholder shows while
        // Picasso loads it in the background.
        Picasso.get()
            .load("https://media-bucket.example/" + details?.originalAvatar)
            .placeholder(getPlaceholder())
            .into(holder.userAvatar)
        holder.userName.text = review.fromDetails?.name
        // Prints createdAt as two-digit month, two-digit day and four-digit year, separated by
        // slashes.
        holder.givenDate.text = DateTime(review.createdAt).toString("MM/dd/yyyy")
        // A missing average shows zero stars, while the numeric label gets null text and so shows
        // nothing.
        holder.viewRating.rating = review.average ?: 0f
        holder.textViewRatingAverage.text = review.average?.toString()
    }

    /**
     * Looks up the row's views from the binding once per inflated row, so binding does no view
     * lookups.
     */
    inner class ViewHolder(itemView: ItemProReviewBinding) :
            RecyclerView.ViewHolder(itemView.root) {
        val userAvatar: CircleImageView = itemView.imageAvatar
        val userName: MaterialTextView = itemView.textViewGivenName
        val givenDate: MaterialTextView = itemView.textViewGivenDate
        val viewRating : RatingBar = itemView.rating
        val textViewRatingAverage : MaterialTextView = itemView.textViewRatingAverage
    }
}
