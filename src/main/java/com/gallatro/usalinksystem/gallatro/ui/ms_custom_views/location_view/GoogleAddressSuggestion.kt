/*
 * RecyclerView adapter that lists address suggestions and also serves as their Filter. Filtering
 * runs through an AddressFilter built over an AddressAutocomplete for the given PlacesClient. When
 * the filter reports back, its callback replaces mResultList, passes the new count to the listener
 * and redraws every row. Binding, the item count and row taps all read that same mResultList, so
 * the rows shown and the Address a tap hands to the listener come from one list.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.LocationSuggestionItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class GoogleAddressSuggestion(
    private val placesClient: PlacesClient?,
    private val googleAddressSuggestionListener: GoogleAddressSuggestionListener
) :
    RecyclerView.Adapter<GoogleAddressSuggestion.ViewHolder>(), Filterable {

    private var mResultList = ArrayList<Address>()
    /**
     * Delegates.notNull throws if this is read before it is assigned; the init block assigns it,
     * so getFilter never sees it unset.
     */
    private var addressFilter: AddressFilter by Delegates.notNull()
    private var tempResult = ArrayList<Address>()
    /**
     * Declared above the init block, so it is already built when the filter is created from it
     * there.
     */
    private val addressAutocomplete = AddressAutocomplete(placesClient)

    init {
        addressFilter = AddressFilter(addressAutocomplete, tempResult)
        addressFilter.setOnFilterListener {
            // A null result counts as no matches, so 0 is reported and the list is emptied. Any
            // other list replaces the current one wholesale, so three places give
            // onResultChanged(3).
            it?.let { placesList ->
                this.mResultList.clear()
                this.mResultList.addAll(placesList)
                googleAddressSuggestionListener.onResultChanged(mResultList.size)
            } ?: run {
                googleAddressSuggestionListener.onResultChanged(0)
                this.mResultList.clear()
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowBinding =
            LocationSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mResultList[position]
        holder.textViewAddress.text = item.address
        // Joins three fields with commas: city Austin, state Texas and country US give "Austin,
        // Texas, US".
        holder.textViewCountry.text = "${item.city}, ${item.state}, ${item.country}"

    }

    override fun getItemCount(): Int {
        return mResultList.size
    }

    override fun getFilter(): Filter {
        return addressFilter
    }

    inner class ViewHolder(itemView: LocationSuggestionItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val textViewAddress: MaterialTextView = itemView.textViewAddress
        val textViewCountry: MaterialTextView = itemView.textViewCountry

        init {
            itemView.root.setOnClickListener {
                // bindingAdapterPosition reads the list as it is now; a click after a refresh and
                // before the next layout has no position and is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val address = mResultList[position]
                googleAddressSuggestionListener.onSelectSuggestedAddress(address)
            }
        }
    }

}
