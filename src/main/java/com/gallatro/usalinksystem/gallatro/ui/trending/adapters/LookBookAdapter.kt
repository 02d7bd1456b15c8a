/*
 * A paged list adapter that shows each post as a lookbook card. Binding hides the card and asks
 * TrendingRepository for the full post by the paged item's id. The card is filled and shown only
 * if the holder is still bound to that id when the reply arrives. DiffUtilCallback lets paging
 * match items by id and rebind them when they are no longer equal.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLookbookBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel.Data
import com.gallatro.usalinksystem.gallatro.utils.loadInto
import org.joda.time.DateTime

class LookBookAdapter :
    PagedListAdapter<Data, LookBookAdapter.ViewHolder>(DiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentLookbookBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Hidden until the full post has been loaded
        viewHolder.itemView.visibility = View.GONE
        // The id is captured at bind time so the callback can compare against it later. The !!
        // throws if paging returns a null placeholder at this position.
        val requestedId: Any? = getItem(position)!!.id
        viewHolder.boundId = requestedId
        // Each bind creates a repository and starts a new request, so a recycled holder can have
        // several replies in flight.
        TrendingRepository().getSinglePost(getItem(position)!!.id) { post ->
            // A response for a post this holder no longer shows is ignored.
            if (viewHolder.boundId != requestedId) return@getSinglePost
            loadInto(post.cover.medium, viewHolder.imageViewMain)
            loadInto(R.drawable.mobile_styles_icon, viewHolder.profile)
            viewHolder.title.text = post.title
            viewHolder.author.text = viewHolder.itemView.context.getString(R.string.by_author,
                post.author)
            // created is treated as seconds and scaled to milliseconds in Long arithmetic, so
            // 86400 becomes 86400000.
            viewHolder.published.text = DateTime(post.created * 1000L
            ).toString("MMM dd, yyyy")
            viewHolder.body.text = HtmlCompat.fromHtml(post.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewHolder.btnViews.text = post.views.toString()

            // The card is shown only after every field is set, so no half-filled card appears.
            viewHolder.itemView.visibility = View.VISIBLE
        }
    }

    /**
     * boundId stays null until the first bind, then holds the last id requested for this holder.
     */
    class ViewHolder(view: FragmentLookbookBinding) :
            RecyclerView.ViewHolder(view.root) {
        val imageViewMain: ImageView = view.imageViewLookbookMain
        val profile: ImageView = view.imageViewLookbookProfile
        val title: TextView = view.textViewLookbookTitle
        val author: TextView = view.textViewLookbookAuthor
        val published: TextView = view.textViewLookbookPublished
        val body: TextView = view.textViewLookbookBody
        val btnViews: MaterialButton = view.btnLookbookViews
        var boundId: Any? = null
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<Data>() {
        /**
         * A matching id marks the same post, so paging treats a change as an update rather than a
         * remove and an insert.
         */
        override fun areItemsTheSame(oldTrendingResModelCards: Data, newTrendingResModelCards: Data): Boolean {
            return oldTrendingResModelCards.id == newTrendingResModelCards.id
        }

        override fun areContentsTheSame(oldTrendingResModelCards: Data, newTrendingResModelCards: Data): Boolean {
            // This relies on Data's equality, so any differing field triggers a rebind and a fresh
            // request.
            return oldTrendingResModelCards == newTrendingResModelCards
        }
    }
}
