/*
 * Shows a full-width popup under an anchor view, with a search field and a filtered suggestion
 * list on top and a dimmed area below, and reports what the user picks through callbacks. show()
 * builds the content through drawContentLayout(), which inflates the search binding and wires the
 * filter adapter and text listeners, then opens a focusable PopupWindow. Every dismissal clears
 * popupWindow, so the next show() builds a new window around the same retained content.
 * currentSearchQuery is the shared state: each edit writes it, and its setter refilters the
 * adapter and toggles the list. The hint and suggestions are stored and also pushed to any live
 * views, so they can be set before or after the popup exists.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.autocomplete_view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.LayoutGenericAutosuggestionBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.CustomSearchDropDownAdapter
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard

/**
 * parentView and context are read through requireView() and requireContext() on each access, so
 * every method that uses them throws IllegalStateException if the fragment has no view or is
 * detached.
 */
class AutocompleteServicesView (private val anchor: View, private val fragment: Fragment) {
    private val parentView: ViewGroup get() = fragment.requireView() as ViewGroup
    private val context: Context get() = fragment.requireContext()
    private var filterAdapter: CustomSearchDropDownAdapter? = null

    private var searchHint: String? = null
    /**
     * The setter filters the adapter, scrolls to the top and shows the list and clear button only
     * for non-empty text: "" hides both, "a" shows both. Assigning it directly does not change the
     * text in the field.
     */
    var currentSearchQuery: String = ""
        set(value) {
            field = value
            filterAdapter?.filter?.filter(field)
            autosuggestionBinding?.suggestionsRecycler?.scrollToPosition(0)
            autosuggestionBinding?.suggestionsRecycler?.visibility = if (field.isNotEmpty()) View.VISIBLE else View.GONE
            autosuggestionBinding?.clearText?.visibility = if (field.isNotEmpty()) View.VISIBLE else View.GONE
        }
    private var suggestions: List<SuggestionItem>? = null
    private var autosuggestionBinding: LayoutGenericAutosuggestionBinding? = null

    private var contentLayout: LinearLayout? = null

    private var popupWindow: PopupWindow? = null

    var onSuggestionSelect: ((suggestion: SuggestionItem) -> Unit)? = null
    var onPopupDismiss: (() -> Unit)? = null
    var onActionDone: ((searchQuery: String) -> Unit)? = null

    var showRelevantSuggestions = true
        set(value) {
            field = value
            filterAdapter?.showRelevantSuggestion = value
        }

    companion object {
        /**
         * These are the child positions in the vertical contentLayout: the search view sits above
         * the dim view, which takes the rest of the height.
         */
        const val SUGGESTION_VIEW_INDEX = 0
        const val DIM_VIEW_INDEX = 1
    }

    fun show() {
        // A non-null window means the popup is already open, so repeated calls do nothing.
        if (popupWindow == null) {
            drawContentLayout()
            // The popup fills the space of the parent below the anchor
            val popupHeight = parentView.height - anchor.bottom
            // With a parent 1080 wide and 1800 tall and an anchor bottom of 300, the window is
            // 1080 by 1500. The last argument makes it focusable so the field can take keyboard
            // input.
            popupWindow = PopupWindow(contentLayout, parentView.width, popupHeight, true)
            popupWindow?.setOnDismissListener {
                onPopupDismiss?.invoke()
                // Clearing the reference here lets the next show() create a new window.
                popupWindow = null
            }
            popupWindow?.isTouchModal = false
            popupWindow?.animationStyle = 0
            popupWindow?.showAsDropDown(anchor)
        }
    }

    fun closeView() {
        popupWindow?.dismiss()
    }

    private fun drawContentLayout() {
        // contentLayout and its children outlive dismissals, so a later show() reuses the same
        // binding, and the field keeps its earlier text.
        if (contentLayout == null) {
            contentLayout = getContentLayout()
        }
        if (contentLayout?.getChildAt(SUGGESTION_VIEW_INDEX) == null) {
            contentLayout?.addView(getAutosuggestionSearchView(), SUGGESTION_VIEW_INDEX)
        }
        if (contentLayout?.getChildAt(DIM_VIEW_INDEX) == null) {
            contentLayout?.addView(getDimView(), DIM_VIEW_INDEX)
        }

        // Focus is requested after 300 ms, not at once. Gaining focus fires the listener that
        // shows the soft keyboard.
        autosuggestionBinding?.tvGenericAutosuggestion?.postDelayed({
            autosuggestionBinding?.tvGenericAutosuggestion?.requestFocus()
        }, 300)
    }

    private fun getContentLayout(): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }
    }

    private fun getDimView(): View {
        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getColorCompat(context, R.color.black_transparent_50))
            // Tapping the dimmed area dismisses the popup.
            setOnClickListener {
                popupWindow?.dismiss()
            }
        }
    }

    private fun getAutosuggestionSearchView(): View? {
        autosuggestionBinding = LayoutGenericAutosuggestionBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            false
        )
        autosuggestionBinding?.clickableView?.visibility = View.GONE
        autosuggestionBinding?.clearText?.visibility = View.GONE
        autosuggestionBinding?.btnCancel?.visibility = View.VISIBLE

        autosuggestionBinding?.tvGenericAutosuggestion?.apply {
            hint = searchHint
            // This runs before setSearchInputListeners attaches the TextWatcher, so it does not
            // pass through the currentSearchQuery setter. The first filter is posted at the end of
            // that method instead.
            setText(currentSearchQuery)
            imeOptions = EditorInfo.IME_ACTION_DONE
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT
        }

        // autosuggestionBinding was assigned just above, so it is non-null here.
        setSearchInputListeners(autosuggestionBinding!!)

        autosuggestionBinding?.clearText?.setOnClickListener {
            // Clearing goes through the TextWatcher, which empties currentSearchQuery and hides
            // the list and this button.
            autosuggestionBinding?.tvGenericAutosuggestion?.setText("")
        }

        autosuggestionBinding?.btnCancel?.setOnClickListener {
            autosuggestionBinding?.tvGenericAutosuggestion?.setText("")
            // Cancel hands an empty SuggestionItem() to onSuggestionSelect, so callers get a blank
            // item rather than a separate cancel event.
            onSuggestionSelect?.invoke(SuggestionItem())
            popupWindow?.dismiss()
        }

        return autosuggestionBinding?.root
    }

    private fun setSearchInputListeners(binding: LayoutGenericAutosuggestionBinding) {
        val recyclerView = binding.suggestionsRecycler

        // On a pick, focus leaves the field, which hides the keyboard. The item's toString() fills
        // the field with the cursor at the end, which refilters through the watcher. The item is
        // then reported and the popup dismissed. Null items are ignored.
        filterAdapter = CustomSearchDropDownAdapter(showRelevantSuggestions, onSelectSuggestion = {
            if (binding.tvGenericAutosuggestion.hasFocus()) {
                binding.tvGenericAutosuggestion.clearFocus()
            }
            it?.let {
                binding.tvGenericAutosuggestion.apply {
                    setText(it.toString())
                    setSelection(it.toString().length)
                }
                onSuggestionSelect?.invoke(it)
                popupWindow?.dismiss()
            }
        })

        recyclerView.setupRecyclerView(false)
        recyclerView.adapter = filterAdapter
        filterAdapter?.setSuggestions(suggestions ?: emptyList())
        // The first filter is posted to the recycler's queue, so it runs after the adapter has
        // been attached.
        recyclerView.post { filterAdapter?.filter?.filter(currentSearchQuery) }

        binding.tvGenericAutosuggestion.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideSoftKeyboard(binding.tvGenericAutosuggestion, context) else showSoftKeyboard(binding.tvGenericAutosuggestion, context)
        }
        binding.tvGenericAutosuggestion.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Each edit, including setText calls, updates the shared query.
                currentSearchQuery = editable.toString()
            }
        })

        binding.tvGenericAutosuggestion.setOnEditorActionListener { _, actionId, _->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onActionDone?.invoke(binding.tvGenericAutosuggestion.text.toString())
            }
            // Returning true consumes every editor action, not just DONE, so the keyboard's
            // default handling never runs.
            true
        }
    }

    // public area

    fun setSearchInputHint(hint: String?) {
        // The hint is stored for a binding that has not been inflated yet.
        searchHint = hint
        autosuggestionBinding?.tvGenericAutosuggestion?.hint = searchHint
    }

    fun setSuggestionList(suggestions: List<SuggestionItem>?) {
        this.suggestions = suggestions
        filterAdapter?.setSuggestions(suggestions ?: emptyList())
        // When the binding exists, clearing the field empties the query through the watcher. When
        // it does not, currentSearchQuery keeps its old value and seeds the next inflation.
        autosuggestionBinding?.tvGenericAutosuggestion?.setText("")
    }
}
