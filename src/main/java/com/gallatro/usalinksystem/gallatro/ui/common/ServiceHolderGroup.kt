/*
 * Binds a level-0 group node to its name, its description and a tinted arrow. `bindView` sets the
 * arrow from the node's expanded flag, and `onItemClick` turns it half a turn on each tap.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceGroupData
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewBinder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import com.gallatro.usalinksystem.gallatro.utils.log

class ServiceHolderGroup(itemView: FragmentServiceItemBinding) : BaseNodeViewBinder<FragmentServiceItemBinding>(itemView) {

    private val serviceGroupName: MaterialTextView = itemView.serviceGroupName
    private val serviceGroupDescription: MaterialTextView = itemView.serviceGroupDescription
    private val arrow: ImageView = itemView.arrow

    override fun bindView(node: RecyclerViewNode) {

        // The value is logged under this tag only when it is non-null.
        node.value?.log("add_state_to_service")

        // A null value or one of another type makes this cast throw, so level-0 nodes must carry
        // `ServiceGroupData`.
        val data = node.value as ServiceGroupData
        serviceGroupName.text = data.groupName
        serviceGroupDescription.text = data.description

        arrow.imageTintList =
            ContextCompat.getColorStateList(itemView.context, R.color.colorPrimary)

        arrow.rotation = if (node.isExpanded) 180f else 0f

    }

    override fun onItemClick() {
        // The rotation accumulates, for example 0 → 180 → 360, so it alternates visually. The next
        // `bindView` resets it to 0 or 180.
        arrow.rotation = arrow.rotation + 180
    }
}
