/*
 * Shows search suggestions in a RecyclerView and filters them through Android's Filter mechanism.
 * A direct call to setSuggestions stores the full list as the source for filtering, and the
 * filter's results come back through the same method with a flag so that this source is kept.
 * Filtering puts case-insensitive exact name matches first. An optional Relevant header row and
 * the items that share words with the query follow them, and a placeholder row appears when there
 * is neither an exact match nor a relevant item. Binding picks which parts of the row layout show
 * by the item's type and reports taps through onSelectSuggestion.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.SuggestionItemBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import java.util.Locale

class CustomSearchDropDownAdapter(
    var showRelevantSuggestion: Boolean = true,
    var onSelectSuggestion: (SuggestionItem?) -> Unit
) : RecyclerView.Adapter<CustomSearchDropDownAdapter.ViewHolder>(), Filterable {
    /**
     * The list currently shown; it is null until setSuggestions is called, which makes the count
     * zero.
     */
    private var suggestions: List<SuggestionItem>? = null
    /**
     * The full unfiltered list that each filtering pass searches; only direct setSuggestions calls
     * replace it.
     */
    private var originalData: List<SuggestionItem>? = mutableListOf()
    private val emptyStateTitle: Int = R.string.id_191222
    inner class ViewHolder(itemView: SuggestionItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val text1: MaterialTextView = itemView.text1
        val relevantTitle: MaterialTextView = itemView.textRelevantTitle
        val textDivider: MSDividerLine = itemView.textDivider
        val emptyItemDivider: MSDividerLine = itemView.emptyItemDivider
        val llNoExactServices: LinearLayout = itemView.llNoExactServices
        val txtNoExactServices: MaterialTextView = itemView.textTitle
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every optional part is hidden first, because holders are recycled and may carry
        // visibility from another item type.
        getItem(position)?.let { item ->
            holder.relevantTitle.isGone = true
            holder.textDivider.isGone = true
            holder.llNoExactServices.isGone = true
            holder.emptyItemDivider.isGone = true
            holder.txtNoExactServices.text = holder.itemView.context.getString(emptyStateTitle)
            when {
                // Empty placeholder: shows the no-exact-match message and its dividers and hides
                // the name.
                item.type== SuggestionItemType.Empty -> {
                    holder.llNoExactServices.isVisible = true
                    holder.emptyItemDivider.isVisible = true
                    holder.textDivider.isVisible = true
                    holder.text1.isGone = true
                }
                (item.type == SuggestionItemType.Service || item.type == SuggestionItemType.LicenseTitle) -> {
                    holder.relevantTitle.isGone = true
                    holder.text1.isVisible = true
                    holder.llNoExactServices.isGone = true
                    holder.emptyItemDivider.isGone = true
                    holder.text1.text = item.name
                }
                (item.type == SuggestionItemType.Relevant) -> {
                    // The Relevant row is only a header, so its item name is not shown.
                    holder.relevantTitle.isVisible = true
                    holder.text1.isGone = true
                    holder.llNoExactServices.isGone = true
                    holder.emptyItemDivider.isGone = true
                }
            }

            holder.itemView.setOnClickListener { onSelectSuggestion(item) }
            // Touch down reports no selection; the item itself is delivered by the click on release
            holder.itemView.setOnTouchListener { v, event ->
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        onSelectSuggestion(null)
                    }
                    MotionEvent.ACTION_UP->{
                        v.performClick()
                    }
                }
                // Returning true consumes the whole gesture, so the click on release comes only
                // from the performClick above.
                true
            }
        }
    }

    /**
     * Returns null only when no list has been set; RecyclerView asks only for positions below
     * getItemCount.
     */
    private fun getItem(position: Int) = suggestions?.get(position)
    override fun getItemId(position: Int): Long { return position.toLong() }
    override fun getItemCount() = suggestions?.size ?: 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder { return ViewHolder(SuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }
    override fun getFilter(): Filter { return SuggestionFilter() }

    inner class SuggestionFilter: Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val filteredList = mutableListOf<SuggestionItem>()
            val length = constraint.toString().length
            // An empty query restores the full list unchanged.
            if(length == 0){
                results.count = originalData?.size ?: 0
                results.values = originalData
            }else{
                searchExactItems(constraint.toString(), filteredList)
                // Index just after the exact matches, where the Relevant header goes; it is taken
                // before the placeholder is added, e.g. 0 when nothing matched exactly.
                val relevantTitlePosition = filteredList.lastIndex + 1

                if(filteredList.isEmpty())
                    // Placeholder row, so the list shows the no-exact-match state when no name
                    // equals the query.
                    filteredList.add(SuggestionItem())

                val keywords = constraint?.toString()?.trim()?.split(" ")?.filter { it.isNotBlank() } ?: emptyList()

                // A query of only spaces has no keywords, which leaves just the exact matches or
                // the placeholder.
                if(keywords.isNotEmpty()){
                    val relevantSuggestions = mutableListOf<SuggestionItem>()
                    searchRelevantItems(constraint!!.toString().trim(), relevantSuggestions)

                    if(relevantSuggestions.isNotEmpty()) {
                        // Once relevant items exist, the placeholder is dropped; it was added
                        // after the header index was taken, so that index stays valid.
                        filteredList.removeAll(filteredList.filter { it.type == SuggestionItemType.Empty }.toSet())
                        if (showRelevantSuggestion)
                            filteredList.add(
                                relevantTitlePosition,
                                SuggestionItem(SuggestionItemType.Relevant)
                            )
                        filteredList.addAll(relevantSuggestions)
                    }
                }

                results.values = filteredList
                results.count = filteredList.size
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The flag keeps originalData as the full list, so later queries search everything and
            // not the last result.
            setSuggestions(results?.values as List<SuggestionItem>?, true)
        }
    }

    /**
     * keywords holds the trimmed query, which is split into words below.
     */
    private fun searchRelevantItems(keywords: String, filteredList: MutableList<SuggestionItem>) {
        originalData?.forEach { suggestion ->
            if (filteredList.contains(suggestion).not()) {

                // Name words and query words are compared in lowercase, and a match is any name
                // word containing a query word, so "car" matches "carpet".
                val title = suggestion.name.lowercase(Locale.ROOT).split(" ").toSet()
                val searchWords = keywords.lowercase(Locale.ROOT).split(" ").filter { it.isNotBlank() }.toSet()
                val foundedKeywords = mutableSetOf<String>()

                title.forEach { name ->
                    for (keyword in searchWords) {
                        if (name.contains(keyword)) {
                            foundedKeywords.add(keyword)
                        }
                    }
                }

                // Title words that matched none of the keywords; an item whose every word matched
                // and whose name equals the query is exact, not relevant, and left out.
                val notFoundWords = title.subtract(foundedKeywords)
                // For the query "car wash", "Car Wash Pro" leaves "pro" unmatched and is added,
                // while "Car Wash" matches fully and equals the query, so it is skipped; an item
                // with no matching word is never added.
                if(foundedKeywords.isNotEmpty() && (notFoundWords.isNotEmpty() || suggestion.name.lowercase(Locale.ROOT) != keywords.lowercase(Locale.ROOT))) {
                    filteredList.add(suggestion)
                }
            }
        }
        
        if(filteredList.size > 1)
            // Stable sort that moves names starting with the query to the front and keeps the
            // original order within each group.
            filteredList.sortByDescending { it.name.startsWith(keywords, ignoreCase = true) }
    }

    private fun searchExactItems(keyword: String, filteredList: MutableList<SuggestionItem>) {
        originalData?.forEach { suggestion ->
            if(filteredList.contains(suggestion).not())
                // A match is the whole name equal to the trimmed query, ignoring case; the
                // contains check skips duplicates in the source list.
                if (suggestion.name.lowercase(Locale.ROOT) == keyword.trim().lowercase(Locale.ROOT) ) {
                    filteredList.add(suggestion)
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSuggestions(suggestions: List<SuggestionItem>?, isPublishResults: Boolean = false){
        this.suggestions = suggestions
        // Direct calls replace the filtering source; published filter results do not.
        if(isPublishResults.not()){
            originalData = suggestions
        }
        // The whole list is redrawn because any item may have changed.
        notifyDataSetChanged()
    }
}
