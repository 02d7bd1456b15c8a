/*
 * Supplies one header row above the services list. It fills the registration title, subtexts and
 * list title from string resources. When isEdit is true, the main title is hidden.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.HeaderServiceLayoutBinding

class HeaderServiceAdapter(val isEdit: Boolean = false) : RecyclerView.Adapter<HeaderServiceAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: HeaderServiceLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
        val titleInclude = itemView.includeRegistrationTitle
        val listTitle = itemView.listTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        return ViewHolder(
            HeaderServiceLayoutBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the main title depends on isEdit; the subtexts and list title show in both modes.
        holder.titleInclude.textViewTitleReg.isVisible = !isEdit
        holder.titleInclude.textViewTitleReg.text = holder.itemView.context.getString(R.string.id_221070)
        holder.titleInclude.textViewSubTextReg.text = holder.itemView.context.getString(R.string.id_221071)
        // Set visible explicitly on each bind rather than relying on the layout default.
        holder.titleInclude.textViewSubTextDetailReg.isVisible = true
        holder.titleInclude.textViewSubTextDetailReg.text = holder.itemView.context.getString(R.string.id_221081)
        holder.listTitle.text = holder.itemView.context.getString(R.string.id_221072)
    }

    override fun getItemCount(): Int {
        // always to reflect just the 1 header item
        return 1
    }
}
