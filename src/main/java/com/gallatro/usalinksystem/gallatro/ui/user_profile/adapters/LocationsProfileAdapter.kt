/*
 * Shows the profile's locations section as a single list row holding the user's primary address, a
 * nested list of saved locations and an add button. Each bind reads the primary address from the
 * current DataManager session and rebuilds the nested list from the AddressModel's addresses.
 * Clicks are passed out through LocationsProfileListener, and clicks on nested rows go through
 * FavoriteLocationsListener. All holders attach the same RecycledViewPool to their nested
 * RecyclerView, and the past-locations controls are hidden on every bind.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupItemLocationBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupLocationsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.nested_adapters.LocationsAdapter
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class LocationsProfileAdapter(
    private val locationsProfileListener: LocationsProfileListener,
    private val favLocationListener: LocationsAdapter.FavoriteLocationsListener,
    private val addressModel: AddressModel
) : RecyclerView.Adapter<LocationsProfileAdapter.ViewHolder>() {
    private var viewHolder: ViewHolder? = null
    /**
     * One pool for every holder's nested RecyclerView, so their location item views can be reused
     * across holders; each holder's init attaches it.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewGroupLocationsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The title, the primary address, the nested list and the add button are all set again on
     * every bind, because a recycled holder can still carry an earlier bind's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewHolder = holder

        // Title
        holder.sectionTitle.text = holder.itemView.context.getString(R.string.id_151026)

        // Set primary Address
        setPrimaryLocation(holder)

        // Favorite locations and the add button
        setFavoriteLocations(holder)
        holder.btnAddLocation.setOnClickListener { locationsProfileListener.onAddLocationClick() }
    }

    private fun setPrimaryLocation(holder: ViewHolder) {
        // If the session, user or address is null, the primary-address views keep whatever they
        // last showed and get no click listener.
        DataManager.currentSession?.user?.address?.let { address ->
            holder.primaryAddress.imgAddressType.setImageDrawable(
                holder.itemView.context.getDrawableCompat(address.locationTypeIcon)
            )
            // The row layout is shared with sub-user entries, so the title is hidden and cleared
            // to leave only the two address lines.
            holder.primaryAddress.txtSubuserAddressTitle.visibility = View.GONE
            holder.primaryAddress.txtSubuserAddressTitle.text = ""
            holder.primaryAddress.txtSubuserAddress.text = address.fullAddressLine1.trim()
            holder.primaryAddress.txtSecondSubuserAddress.text = address.fullAddressLine2.trim()
            holder.primaryAddress.root.setOnClickListener {
                locationsProfileListener.onPrimaryLocationClick(address)
            }
        }
    }

    /**
     * Lists the saved favorite locations in the nested list on each bind.
     */
    private fun setFavoriteLocations(holder: ViewHolder) {
        val rvLocations = holder.recyclerViewLocation
        // A new LocationsAdapter is created on every bind instead of reusing the one already
        // attached to the RecyclerView.
        val locationsAdapter = LocationsAdapter(favLocationListener)
        locationsAdapter.setItem(addressModel.getAddresses())
        holder.pastLocationsCount.text = "0"
        rvLocations.adapter = locationsAdapter
        // Passing false hides the favorites divider, the past-locations button and that button's
        // divider.
        changeVisibility(holder, false)
    }

    /**
     * Maps the flag to the same state on all three views: true gives VISIBLE and false gives GONE,
     * which also removes their space from the layout.
     */
    private fun changeVisibility(holder: ViewHolder, visibility: Boolean) {
        holder.favoriteLocationDivider.visibility = if (visibility) View.VISIBLE else View.GONE
        holder.pastLocationsBtn.visibility = if (visibility) View.VISIBLE else View.GONE
        holder.pastLocationsBtnDivider.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The whole section is one row, so position is never read.
     */
    override fun getItemCount() = 1

    /**
     * Declared inner so the init block can reach the adapter's shared viewPool.
     */
    inner class ViewHolder(itemView: ViewGroupLocationsBinding) : RecyclerView.ViewHolder(itemView.root) {

        // Title
        val sectionTitle: MaterialTextView = itemView.locationsTitleInclude.sectionTitle

        // Primary Address
        val primaryAddress: ViewGroupItemLocationBinding = itemView.primaryAddressInclude
        val imgAddressType: ImageView = itemView.primaryAddressInclude.imgAddressType

        // Past locations button divider
        val pastLocationsBtnDivider: View = itemView.pastLocationsBtnDivider

        // Locations recycler
        val recyclerViewLocation: RecyclerView = itemView.recyclerViewLocations

        /**
         * Kotlin runs property initializers and init blocks in source order, so
         * recyclerViewLocation has to stay above this block or it would still be unset here.
         */
        init {
            // Locations RecyclerView
            recyclerViewLocation.setupRecyclerView()
            recyclerViewLocation.setRecycledViewPool(viewPool)
        }

        // Add Fav Location
        val btnAddLocation: RelativeLayout = itemView.txtAddLocation

        // View Favorite Locations
        val pastLocationsBtn: LinearLayout = itemView.pastLocationsBtn

        // View Favorite Locations Divider
        val favoriteLocationDivider: View = itemView.favoriteLocationsDivider

        // View Favorite Locations Counter
        val pastLocationsCount: MaterialTextView = itemView.pastLocationsCount
    }


    /**
     * Callbacks raised by the section; onPastLocationsClick is not wired in this adapter.
     */
    interface LocationsProfileListener {
        fun onAddLocationClick()
        fun onPastLocationsClick()
        fun onPrimaryLocationClick(address: Address)
    }
}
