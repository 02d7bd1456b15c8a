/*
 * Lists sub users as checkable chips in a RecyclerView, each row pairing a chip with a state
 * image. setItems replaces the list and the professional together, and whether professional is
 * null decides which of two per-row checks runs when a row is bound. Tapping a chip passes the
 * row's layout position to the checked or unchecked handler and recolours the chip icon.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.chip.Chip
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubuserItemBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import androidx.recyclerview.widget.RecyclerView

open class ServiceSubUserAdapter(private val serviceId: Long?, private val requestType: Int) :
    RecyclerView.Adapter<ServiceSubUserAdapter.ViewHolder>() {

    /**
     * setItems stores the caller's own list object, so addItem and any later changes by the caller
     * act on that same list.
     */
    private var subUsersList: ArrayList<SubUser> = arrayListOf()
    /**
     * When null, onBindViewHolder runs the pool check; otherwise it runs the direct check.
     */
    private var professional: ProUserFull? = null
    private var subCartUserListener: SubCartUserListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ServiceSubuserItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return subUsersList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are not recycled, so each bind gets a freshly inflated view and no checked state or
        // tint carries over from another sub user.
        holder.setIsRecyclable(false)
        holder.subUserChip.text = subUsersList[position].name
        // The chip icon shows only when the sub user's accessibility value is neither null nor
        // empty.
        holder.subUserChip.isChipIconVisible = !subUsersList[position].accessibility.isNullOrEmpty()

        if (professional == null) checkUserIsAddedPool(holder, position)
        else checkUserIsAddedDirect(holder, position)
    }

    private fun disableEnableChipView(count: Int, holder: ViewHolder) {
        if (count > 0) enableChipView(holder)
        else disableChipView(holder)
    }

    private fun enableChipView(holder: ViewHolder) {
        holder.subUserChip.isChecked = true
        holder.subUserChip.setChipIconTintResource(R.color.colorAccent)
        holder.subUserImg.setImageDrawable(holder.itemView.context.getDrawableCompat(R.drawable.ic_imageadd))
    }

    private fun disableChipView(holder: ViewHolder) {
        holder.subUserChip.isChecked = false
        holder.subUserChip.setChipIconTintResource(R.color.black)
        holder.subUserImg.setImageDrawable(holder.itemView.context.getDrawableCompat(R.drawable.ic_imageadd_inactive))
    }

    fun setItems(subUsersList: ArrayList<SubUser>, professional: ProUserFull?) {
        this.subUsersList = subUsersList
        this.professional = professional
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list and refreshes every row, since no insert-specific notification
     * is sent.
     */
    fun addItem(subUser: SubUser) {
        subUsersList.add(subUser)
        notifyDataSetChanged()
    }

    private fun checkUserIsAddedDirect(holder: ViewHolder, position: Int) {
    }

    private fun checkUserIsAddedPool(holder: ViewHolder, position: Int) {
    }

    fun setOnSubUserCartListener(subCartUserListener: SubCartUserListener) {
        this.subCartUserListener = subCartUserListener
    }

    private fun setCheckedUser(itemView: View, position: Int, subUserImg: ImageView) {
    }

    private fun removeCheckedUser(itemView: View, position: Int, subUserImg: ImageView) {
    }

    /**
     * The click listener is set once when the holder is created, not on each bind.
     */
    inner class ViewHolder(itemView: ServiceSubuserItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val subUserChip: Chip = itemView.chipServiceSubuserName
        val subUserImg: ImageView = itemView.imgSubuserState

        init {
            subUserChip.setOnClickListener {
                // A Chip flips its checked state before its click listener runs, so isChecked
                // already holds the new value.
                val checked = subUserChip.isChecked
                if (checked) {
                    // layoutPosition is read at click time, so it gives the row's current position
                    // in the layout rather than the position it had when bound.
                    setCheckedUser(itemView.root, layoutPosition,subUserImg)
                    subUserChip.setChipIconTintResource(R.color.colorAccent)
                } else if (!checked) {
                    removeCheckedUser(itemView.root, layoutPosition,subUserImg)
                    subUserChip.setChipIconTintResource(R.color.black)
                }
            }
        }
    }
}
