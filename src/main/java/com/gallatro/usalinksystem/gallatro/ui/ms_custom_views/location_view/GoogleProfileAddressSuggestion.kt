/*
 * RecyclerView adapter that shows address suggestions in a row layout with menu views, and also
 * serves as their Filter. Results arrive through an AddressFilter over an AddressAutocomplete
 * built from the PlacesClient; its callback swaps mResultList, reports the count and redraws all
 * rows. Each bind hides every menu view, writes the address text and then hands the holder and
 * item to the LocationViewCommand, so per-item styling is decided outside this adapter. A tap
 * passes the Address at the row's current position to the listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.SimpleRowItemPlaceApiBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class GoogleProfileAddressSuggestion(
    private val placesClient: PlacesClient?,
    private val googleAddressSuggestionListener: GoogleAddressSuggestionListener,
    private val command: LocationView.LocationViewCommand
) :
    RecyclerView.Adapter<GoogleProfileAddressSuggestion.ViewHolder>(), Filterable {

    private var mResultList = ArrayList<Address>()
    /**
     * Assigned in the init block before any caller can reach getFilter; reading it earlier would
     * throw.
     */
    private var addressFilter: AddressFilter by Delegates.notNull()
    private var tempResult = ArrayList<Address>()
    private val addressAutocomplete = AddressAutocomplete(placesClient)

    init {
        addressFilter = AddressFilter(addressAutocomplete, tempResult)
        addressFilter.setOnFilterListener {
            // Null counts as no matches and reports 0; any list replaces the current one. In both
            // cases the count passed to the listener equals what the list then holds.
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
        val rowBinding = SimpleRowItemPlaceApiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are recycled, so a holder may still carry another item's menu state. Resetting
        // first means the style call always starts from a row with every option hidden.
        val item = mResultList[position]

        // We need to reset the visibility of all the menu options when the recyclerView is refreshed/reinitialize
        holder.imgMenu.visibility = View.GONE
        holder.textMenu.visibility = View.GONE
        holder.textViewOptions.visibility = View.GONE
        holder.checkBoxMenu.visibility = View.GONE

        // Display the address text
        holder.txtAddressView.text = item.toString()

        // Apply the item styles
        command.setAdapterItemStyle(holder, item)
    }

    override fun getItemCount(): Int {
        return mResultList.size
    }

    override fun getFilter(): Filter {
        return addressFilter
    }

    /**
     * Exposes its views as fields so that the LocationViewCommand can change them for each item.
     */
    inner class ViewHolder(itemView: SimpleRowItemPlaceApiBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val txtAddressView: MaterialTextView = itemView.txtStoredAddress
        val imgMenu: ImageView = itemView.imgMenu
        val textMenu: MaterialTextView = itemView.txtMenu
        val textViewOptions: ImageView = itemView.textViewOptions
        val checkBoxMenu: MaterialCheckBox = itemView.chkUseAddress

        init {
            itemView.root.setOnClickListener {
                // A tap between a data refresh and the next layout yields NO_POSITION and is
                // dropped.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val address = mResultList[position]
                googleAddressSuggestionListener.onSelectSuggestedAddress(address)
            }
        }
    }

}
