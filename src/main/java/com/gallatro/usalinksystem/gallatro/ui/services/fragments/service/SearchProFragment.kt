/*
 * Shows a full-screen dialog that lists the pro titles held by DataManager, narrows them as the
 * user types, and hands the chosen suggestion back to the caller. Typing drives the adapter's
 * filter, and the adapter reports back through this class as its Listener: filterResult swaps
 * between the list and an empty-result message, and onSelectSuggestion publishes the pick as a
 * fragment result and closes the dialog. The companion show method keeps a second copy from
 * opening by checking the fragment tag.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSearchProBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.SuggestionSearchProAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class SearchProFragment : FullScreenBaseDialogFragment(),
    SuggestionSearchProAdapter.Listener {

    private var _binding: FragmentSearchProBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable between onCreateView and the
     * view being torn down.
     */
    private val binding get() = _binding!!
    /**
     * Built with the fragment as listener, so filter counts and taps come back to filterResult and
     * onSelectSuggestion.
     */
    private val adapter = SuggestionSearchProAdapter(this)

    /**
     * Looked up on every read, so it needs a live binding.
     */
    private val closeMenuItem
        get() = binding.toolbar.menu.findItem(R.id.close_btn)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchProBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Kept hidden until a filter run reports zero matches.
            textViewEmptyResult.visibility = View.GONE
            recyclerViewSuggestion.setupRecyclerView(false)
            recyclerViewSuggestion.adapter = adapter
            // A null title list becomes an empty one, so the adapter always gets a list.
            adapter.setupList(DataManager.proTitles.orEmpty())

            tvGenericAutosuggestion.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear button shows only when text is present, for example after typing
                    // "a", and hides again once the field is emptied.
                    clearText.visibility = if ((s?.toString() ?: "").isNotEmpty()) View.VISIBLE else View.GONE
                    // Every edit re-filters with the full current text, not just the changed part.
                    adapter.filter.filter(s?.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            clearText.setOnClickListener {
                // Clearing the field fires afterTextChanged with empty text, which hides this
                // button and re-runs the filter.
                tvGenericAutosuggestion.text = null
            }

            closeMenuItem.setOnMenuItemClickListener {
                dismiss()
                // Returning true marks the click as handled.
                true
            }
        }
    }

    override fun onSelectSuggestion(suggestion: SuggestionItem) {
        // Listeners must register with suggestionKey and read the item under "suggestion".
        setFragmentResult(suggestionKey, bundleOf("suggestion" to suggestion))
        dismiss()
    }

    override fun filterResult(totalItems: Int) {
        super.filterResult(totalItems)

        binding.apply {
            // For a count of 3 the list shows and the message hides; for 0 it is the reverse.
            recyclerViewSuggestion.visibility = if (totalItems > 0) View.VISIBLE else View.GONE
            textViewEmptyResult.visibility = if(totalItems == 0) View.VISIBLE else View.GONE
        }
    }

    companion object {

        val suggestionKey = "suggestionKey"
        private const val TAG = "SearchProFragment"

        private fun newInstance() = SearchProFragment()

        // Returns null when the dialog is already shown.
        fun show(fragmentManager: FragmentManager): SearchProFragment? {
            // Any fragment already carrying TAG blocks a new dialog, so repeated taps open only
            // one.
            if (fragmentManager.fragments.find { fragment -> fragment.tag == TAG } != null) return null

            return newInstance().also {
                it.show(fragmentManager, TAG)
            }
        }
    }
}
