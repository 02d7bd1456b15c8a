/*
 * Supplies a single header row above the pro search results, showing the current search query and
 * the buttons for scheduling regular or ASAP requests. Clicks are forwarded to the optional
 * Listener. The adapter itself keeps only the query, which setSearchQuery sets and the clear
 * button resets, and each change rebinds the one row.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.ProsHeaderViewBinding

class ServiceHeaderAdapter(val listener: Listener? = null) : RecyclerView.Adapter<ServiceHeaderAdapter.ViewHolder>() {
    /**
     * Null means there is no search; it controls both the header text and whether the clear button
     * shows.
     */
    private var query: String? = null
    private var location: String? = null

    interface Listener {
        fun onClickRegularPoolRequest()
        fun onClickAsapPoolRequest()
        fun onClickSearchInput()
        fun onClearQuery()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProsHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty string still counts as a query: the text goes blank and the clear button stays
        // visible.
        holder.tvSuggestion.text = query ?: "Find a Pro"
        holder.buttonClearQuery.visibility =
            if (query != null) View.VISIBLE else View.GONE
    }

    fun setSearchQuery(query: String?) {
        this.query = query
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 1

    inner class ViewHolder(itemView: ProsHeaderViewBinding) : RecyclerView.ViewHolder(itemView.root) {
        val cardLayoutSearch: MaterialCardView = itemView.cardLayoutSearch
        val buttonClearQuery: ImageView = itemView.clearText
        val tvSuggestion: MaterialTextView = itemView.tvGenericAutosuggestion
        val btnScheduleRegularRequest: MaterialButton = itemView.buttonScheduleRegularRequest
        val btnScheduleAsapRequest: MaterialButton = itemView.buttonScheduleAsapRequest

        init {
            btnScheduleRegularRequest.setOnClickListener { listener?.onClickRegularPoolRequest() }
            btnScheduleAsapRequest.setOnClickListener { listener?.onClickAsapPoolRequest() }
            cardLayoutSearch.setOnClickListener { listener?.onClickSearchInput() }
            buttonClearQuery.setOnClickListener {
                listener?.onClearQuery()
                // The listener is told before the query is cleared, then the row is rebound so the
                // placeholder text returns and the clear button hides.
                query = null
                notifyDataSetChanged()
            }
        }
    }

}
