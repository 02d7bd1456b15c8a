/*
 * Maps each tree depth of an expandable list to a layout and a view holder. Level 0 is a group,
 * level 1 is a subgroup, and every deeper level is an editable service row. `getViewType` and
 * `getViewHolder` must stay paired by level, because each holder binds the view inflated from the
 * layout returned for that level.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceNestedItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubgroupBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewFactory
import android.view.View

/**
 * Every edit holder receives these same two list instances, not copies. `onEditService` is read
 * when a holder is created, so reassigning it affects only holders built afterwards.
 */
class ServiceEditItemViewFactory(
    private val serviceRef: ArrayList<ProRegServiceModel>,
    private val originalBookingService: ArrayList<ProRegServiceModel>,
    var onEditService: (() -> Unit)? = null
) : BaseNodeViewFactory() {

    override fun getViewHolder(view: View, level: Int): RecyclerView.ViewHolder {
        return when (level) {
            0 -> ServiceHolderGroup(FragmentServiceItemBinding.bind(view))
            1 -> ServiceHolderSubgroup(ServiceSubgroupBinding.bind(view))
            else -> ServiceEditHolder(
                FragmentServiceNestedItemBinding.bind(view),
                serviceRef,
                originalBookingService,
                onEditService
            )
        }
    }

    override fun getViewType(level: Int): Int {
        return when (level) {
            0 -> R.layout.fragment_service_item
            1 -> R.layout.service_subgroup
            else -> R.layout.fragment_service_nested_item
        }
    }
}
