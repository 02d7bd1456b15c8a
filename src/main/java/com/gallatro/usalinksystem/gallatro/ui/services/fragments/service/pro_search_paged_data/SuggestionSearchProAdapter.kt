/*
 * Shows search suggestions in a list and narrows them through a Filter as the user types.
 * setupList stores the full list as the source for filtering. performFiltering builds a result
 * from it, with exact name matches first and then items that share words with the input.
 * publishResults swaps that result in, redraws and reports the count to the Listener. Clicking a
 * row hands its suggestion back through the Listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.SearchProSuggestionItemBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem

import java.util.ArrayList

class SuggestionSearchProAdapter(val listener: Listener) :
    RecyclerView.Adapter<SuggestionSearchProAdapter.ViewHolder>(), Filterable {
    /**
     * The full list given to setupList; filtering always starts from it, not from the suggestions
     * currently shown.
     */
    private var originalData: List<SuggestionItem> = arrayListOf()
    private var suggestions: List<SuggestionItem> = arrayListOf()
    private val suggestionFilter = SuggestionFilter()

    interface Listener {
        fun onSelectSuggestion(suggestion: SuggestionItem)
        fun filterResult(totalItems: Int) {}
    }

    inner class SuggestionFilter : Filter() {
        /**
         * Runs on a Filter worker thread. For input "hair", the result holds any item named "Hair"
         * first, then items such as "haircut salon" or "hair cut".
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val exactList: MutableList<SuggestionItem> = arrayListOf()
            if (constraint.toString().isEmpty()) {
                filterResults.count = originalData.size
                filterResults.values = originalData
            } else {
                searchExactItems(constraint.toString(), exactList)
                val keywords = constraint?.toString()?.trim()?.split(" ")
                    ?.filterNot { it.isBlank() } ?: emptyList()

                // Input made only of spaces yields no keywords, so only the exact-match pass
                // contributes to the result.
                if (keywords.isNotEmpty()) {
                    val relevantItems = mutableListOf<SuggestionItem>()
                    searchRelevantItems(
                        constraint.toString().trim(),
                        relevantItems,
                    )
                    if (relevantItems.isNotEmpty()) {
                        exactList.addAll(relevantItems)
                    }
                }
                // Exact matches stay ahead of relevant ones because relevant items are appended
                // after them.
                filterResults.values = exactList
                filterResults.count = exactList.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Runs on the main thread; the result is copied into a new ArrayList, so the shown
            // rows are never the same list object as originalData.
            val list = results?.values as List<SuggestionItem>?
            if (list != null) {
                suggestions = list.toCollection(ArrayList())
                notifyDataSetChanged()
                listener.filterResult(suggestions.size)
            }
        }
    }

    inner class ViewHolder(itemView: SearchProSuggestionItemBinding) :
        RecyclerView.ViewHolder(itemView.root), View.OnClickListener {
        private val textViewSuggestion: MaterialTextView = itemView.textViewSuggestion

        init {
            textViewSuggestion.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Looks up the item at the holder's current adapter position, ignoring the click when
            // that position is no longer valid.
            suggestions.getOrNull(bindingAdapterPosition)?.let { listener.onSelectSuggestion(it) }
        }

        fun bind(suggestion: SuggestionItem) {
            textViewSuggestion.text = suggestion.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchProSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = suggestions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun getFilter(): Filter = suggestionFilter

    /**
     * Resets both the shown rows and the filter source to the same list, dropping any current
     * filter result; the Listener is not told the new count.
     */
    fun setupList(suggestions: List<SuggestionItem>) {
        this.suggestions = suggestions
        this.originalData = suggestions
        notifyDataSetChanged()
    }

    /**
     * An item counts when some input word is a substring of one of its words and it is not the
     * exact match, e.g. "hair cut" for input "hair" or for input "cut hair".
     */
    private fun searchRelevantItems(
        keywords: String,
        relevants: MutableList<SuggestionItem>,
    ) {
        originalData.forEach { item ->
            if (!relevants.contains(item)) {
                val itemWords = item.name.lowercase().split(" ").toSet()
                val inputWords = keywords.lowercase().split(" ").filterNot { it.isBlank() }.toSet()
                val commonWords = HashSet<String>()

                for (itemWord in itemWords) {
                    for (inputWord in inputWords) {
                        if (itemWord.contains(inputWord)) {
                            commonWords.add(inputWord)
                        }
                    }
                }

                // Only item words that equal a matched input word are removed. For example, item
                // "cut hair" with input "hair cut" leaves no words, but it still passes because
                // its name differs from the input.
                val remainingWords = itemWords.subtract(commonWords)

                // An item whose words all equal input words is left out only when it is the exact
                // match, which searchExactItems already adds.
                if (commonWords.isNotEmpty() && (remainingWords.isNotEmpty() ||
                            item.name.lowercase() != keywords.lowercase())) {
                    relevants.add(item)
                }
            }
        }
        // The sort is stable and puts true first, so names starting with the trimmed input move to
        // the front while each group keeps its order. For example, with input "cut", "cutting
        // board" goes ahead of "hair cut".
        if (relevants.size > 1) {
            relevants.sortByDescending { it.name.startsWith(keywords, ignoreCase = true) }
        }
    }

    /**
     * Compares the whole name with the trimmed input, ignoring case; an item equal to one already
     * collected is not added again.
     */
    private fun searchExactItems(keyword: String, exactMatches: MutableList<SuggestionItem>) {
        originalData.forEach { item ->
            if (!exactMatches.contains(item) && item.name.lowercase()
                    .equals(keyword.trim().lowercase())
            ) {
                exactMatches.add(item)
            }
        }
    }
}
