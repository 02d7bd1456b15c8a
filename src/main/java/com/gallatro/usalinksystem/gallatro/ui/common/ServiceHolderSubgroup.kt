/*
 * Shows a level-1 node's value as a subgroup title and hides the title when there is nothing to
 * show.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubgroupBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewBinder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode

class ServiceHolderSubgroup(itemView: ServiceSubgroupBinding) : BaseNodeViewBinder<ServiceSubgroupBinding>(itemView) {
    val title: MaterialTextView = itemView.txtTitle

    override fun bindView(node: RecyclerViewNode) {
        // A value that is not a `String` becomes null rather than throwing, so the title is hidden
        // for it just as for an empty string.
        val textToDisplay = node.value as? String
        title.text = textToDisplay
        title.isVisible = !textToDisplay.isNullOrEmpty()
    }
}
