/*
 * Adapts AddressAutocomplete to Android's Filter. performFiltering runs the blocking lookup on the
 * Filter's worker thread, and publishResults hands the resulting list to the registered listener
 * on the UI thread.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import android.widget.Filter
import com.gallatro.usalinksystem.gallatro.domain.models.Address

class AddressFilter(val addressAutocomplete: AddressAutocomplete, val tempResult: ArrayList<Address>): Filter() {
    private var listener: AddressFilterListener? = null

    fun setOnFilterListener(listener: AddressFilterListener) {
        this.listener = listener
    }

    /**
     * A null constraint skips the lookup entirely and reports no values with a count of zero.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults? {
        val filterResults = FilterResults()
        if (constraint != null){
            val autoComplete = addressAutocomplete.getAutoComplete(constraint, tempResult)
            filterResults.values = autoComplete
            filterResults.count = autoComplete.size
        }else{
            filterResults.values = null
            filterResults.count = 0
        }

        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Anything other than an ArrayList, including the null from a null constraint, reaches the
        // listener as null; with no listener set, the results are dropped.
        listener?.onPublishResult(results?.values as? ArrayList<Address>)
    }
}
