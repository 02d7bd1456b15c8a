/*
 * Shows a list of addresses as tappable cards in a RecyclerView, each with a type icon, an
 * optional title and two address lines. setItem swaps in a copy of the new list and asks the
 * RecyclerView to redraw every row, after which onCreateViewHolder inflates each card and
 * onBindViewHolder fills it from the address at that position. A tap on a card passes that
 * address's id to the listener given to the constructor.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.nested_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupItemLocationBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class LocationsAdapter(private val favLocationListener: FavoriteLocationsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets only the id of the tapped address, not the Address itself.
     */
    interface FavoriteLocationsListener {
        fun onFavoriteLocationClick(itemId: Long)
    }

    /**
     * Starts empty, so no rows show until setItem is called.
     */
    private var items = ArrayList<Address>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ViewGroupItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        showFilledState(holder as ViewHolder, position)
    }

    private fun showFilledState(holder: ViewHolder, position: Int) {
        val address = items[position]
        holder.imgAddressType
            .setImageDrawable(getDrawableCompat(holder.itemView.context, address.locationTypeIcon))

        // The listener is set again on every bind, so a recycled card reports the id of the
        // address it now shows.
        holder.mainLayout.setOnClickListener {
            favLocationListener.onFavoriteLocationClick(address.id)
        }

        // address title depend for title show visibility
        if (address.title.isNullOrEmpty()) {
            // Both branches set visibility because a recycled card keeps the visibility of the
            // address it last showed.
            holder.txtSubuserAddressTitle.visibility = View.GONE
        } else {
            holder.txtSubuserAddressTitle.visibility = View.VISIBLE
            holder.txtSubuserAddressTitle.text = address.title
        }

        //subProfile address
        holder.txtSubuserAddress.text = "${address.address} ${address.city},".trim()
        // trim only removes spaces at the ends, so a blank state gives "10001" rather than "
        // 10001", and the first line keeps its trailing comma.
        holder.txtSecondSubuserAddress.text = "${address.state} ${address.zip}".trim()
    }

    inner class ViewHolder(itemView: ViewGroupItemLocationBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mainLayout: MaterialCardView = itemView.cardViewDlLocation
        val imgAddressType: ImageView = itemView.imgAddressType
        val txtSubuserAddressTitle: MaterialTextView = itemView.txtSubuserAddressTitle
        val txtSubuserAddress: MaterialTextView = itemView.txtSubuserAddress
        val txtSecondSubuserAddress: MaterialTextView = itemView.txtSecondSubuserAddress
    }

    override fun getItemCount(): Int = items.size

    fun setItem(items: List<Address>) {
        // A new ArrayList is built, so later changes to the caller's list do not alter the rows
        // until setItem is called again.
        this.items = items.toCollection(ArrayList())
        notifyDataSetChanged()
    }

}
