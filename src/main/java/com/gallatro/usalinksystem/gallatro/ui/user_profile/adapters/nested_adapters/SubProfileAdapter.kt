/*
 * Shows sub-users as tappable cards, or a single placeholder card with a message when there are
 * none. When the list is empty, getItemCount reports one row and getItemViewType marks it
 * EMPTY_VIEW, so onCreateViewHolder inflates the empty-card layout and onBindViewHolder picks the
 * fill method by the holder's class. A tap on a filled card passes the whole SubUser to the
 * delegate. setItem stores the caller's list and redraws every row.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.nested_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupEmptyCardBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewItemSecondaryProfileBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.SecondaryUserProfile
import com.gallatro.usalinksystem.gallatro.utils.dpToPx
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList

/**
 * View type of the placeholder row, kept apart from the 0 that super.getItemViewType returns for
 * filled rows.
 */
private const val EMPTY_VIEW = -1

class SubProfileAdapter(private val secondaryProfileDelegate: SecondaryUserProfile.SecondaryProfileDelegate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<SubUser>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY_VIEW) {
            val binding =
                ViewGroupEmptyCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewHolder(binding)
        } else {
            val binding =
                ViewItemSecondaryProfileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder)
            showFilledState(holder, position)
        else if (holder is EmptyViewHolder)
            showEmptyState(holder)
    }

    override fun getItemCount(): Int {
        // Example: 0 sub-users give 1 row (the placeholder), and 3 sub-users give 3 rows.
        return if (items.size > 0) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Works with getItemCount: with an empty list the only position, 0, gets EMPTY_VIEW, and
        // with any items every position gets the default type.
        return if (items.size == 0) EMPTY_VIEW else super.getItemViewType(position)
    }

    private fun showFilledState(holder: ViewHolder, position: Int) {
        val user = items[position]
        val context = holder.itemView.context

        // Each branch sets visibility, so a recycled card does not keep the icon state of the user
        // it last showed.
        if (user.accessibility.isEmpty()) {
            holder.imgAccessibility.visibility = View.GONE
        } else {
            holder.imgAccessibility.visibility = View.VISIBLE
        }
        // name depend for name show visibility
        if (user.name.isNullOrEmpty()) {
            holder.txtSubUserName.visibility = View.GONE
        } else {
            holder.txtSubUserName.visibility = View.VISIBLE
            holder.txtSubUserName.text = user.name
        }
        // The entry at index 2 of genderList is shown as the localized nonbinary string, and any
        // other value is shown as stored.
        holder.txtSubuserGender.text =
            if (user.gender == genderList[2])
                context.getString(R.string.nonbinary)
            else user.gender
        // is13Under must be non-null here, since !! throws a NullPointerException otherwise.
        holder.txtSubUserOld.text = if (user.is13Under!!) context.getString(R.string.age_younger)
        else context.getString(R.string.adult)
        holder.itemCardView.setOnClickListener {
            secondaryProfileDelegate.onSubProfileDetailsClick(user)
        }
        // The last card gets no bottom padding and the others get 16dp. Example: with 3 users,
        // position 2 gives 2 + 1 == 3, so its padding is 0. itemCount equals items.size whenever
        // filled cards are shown.
        if (position + 1 == itemCount)
            holder.contentLayout.setPadding(0, 0, 0, 0)
        else holder.contentLayout.setPadding(0, 0, 0, dpToPx(16).toInt())
    }

    private fun showEmptyState(holder: EmptyViewHolder) {
        holder.txtEmptyInfo.text =
            holder.itemView.context.getString(R.string.empty_subprofile)
    }

    inner class ViewHolder(itemView: ViewItemSecondaryProfileBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val itemCardView: MaterialCardView = itemView.cardViewSubUser
        val txtSubUserName: MaterialTextView = itemView.txtSubuserName
        val txtSubuserGender: MaterialTextView = itemView.txtSubuserGender
        val txtSubUserOld: MaterialTextView = itemView.txtSubuserOld
        val imgAccessibility: ImageView = itemView.subProfileAccessibility
        val contentLayout: ConstraintLayout = itemView.contentLayout
    }

    inner class EmptyViewHolder(itemView: ViewGroupEmptyCardBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val txtEmptyInfo: MaterialTextView = itemView.txtEmptyInfo
    }

    fun setItem(items: ArrayList<SubUser>) {
        // The caller's list is kept as the same object, not copied, so later changes to it show up
        // in the rows once a redraw happens.
        this.items = items
        notifyDataSetChanged()
    }

}
