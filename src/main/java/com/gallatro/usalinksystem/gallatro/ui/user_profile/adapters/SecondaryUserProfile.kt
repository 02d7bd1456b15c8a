package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupSecondaryProfileBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.nested_adapters.SubProfileAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

/**
 * Single-item adapter for the secondary profiles section, holding a nested list of sub-users and
 * an add button.
 */
class SecondaryUserProfile(
    private val secondaryProfileDelegate: SecondaryProfileDelegate
): RecyclerView.Adapter<SecondaryUserProfile.ViewHolder>(){

    /**
     * One pool shared by every nested list this adapter binds, so sub-user rows can be reused
     * across rebinds.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ViewGroupSecondaryProfileBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(view)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.sectionTitle.text = holder.itemView.context.getString(R.string.id_151023)

        holder.recyclerViewSubUser.setupRecyclerView(false)
        // A new nested adapter is made on each bind, so the sub-user list is rebuilt each time the
        // section is rebound.
        holder.recyclerViewSubUser.adapter = SubProfileAdapter(secondaryProfileDelegate)
        // The shared pool is set on each bind so the nested list reuses this adapter's pool, not a
        // pool of its own.
        holder.recyclerViewSubUser.setRecycledViewPool(viewPool)

        holder.btnAddSubUser.setOnClickListener {
            secondaryProfileDelegate.onAddSecondaryUserClick()
        }
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = 1

    /**
     * Provide a reference to the view for each data item.
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    inner class ViewHolder(itemView: ViewGroupSecondaryProfileBinding)
        : RecyclerView.ViewHolder(itemView.root){
        val sectionTitle = itemView.secondaryProfileTitleInclude.sectionTitle
        val recyclerViewSubUser = itemView.recyclerViewSubusers
        val btnAddSubUser = itemView.txtAddSecondaryProfile
    }

   /**
    * Taps from the nested sub-user rows and from the add button both reach the same delegate.
    */
   interface SecondaryProfileDelegate{
       fun onSubProfileDetailsClick(subUser: SubUser)
       fun onAddSecondaryUserClick()
   }

}
