/*
 * Extends ExpandableViewController with helpers that look up nodes by description text through
 * findNodeByDescription and then refresh the whole adapter.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

class ExpandableServiceController(
    recyclerView: RecyclerView?,
    nodes: ArrayList<RecyclerViewNode>,
    isHeaderNeeded: Boolean = false
) : ExpandableViewController(recyclerView, nodes, isHeaderNeeded) {

    /**
     * Returns 0 without searching or refreshing when service is null; otherwise it returns
     * findNodeByDescription's result.
     */
    fun expandService(service: String?) : Int {
        var firstSelectedNode = 0
        service?.let {
            firstSelectedNode = findNodeByDescription(it)
            adapter?.notifyDataSetChanged()
        }
        return firstSelectedNode
    }

    fun expandService(services: List<ProRegServiceModel>) {
        // The adapter is fully refreshed once per service, so n services cause n refreshes. A null
        // name is searched as an empty string.
        services.forEach {
            findNodeByDescription(it.name ?: "")
            adapter?.notifyDataSetChanged()
        }
    }

}
