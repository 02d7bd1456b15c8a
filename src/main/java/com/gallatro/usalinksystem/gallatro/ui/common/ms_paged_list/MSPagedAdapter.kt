/*
 * RecyclerView adapter base that reads its items from an MSPagedListController. The item count and
 * getItem both use the controller's list copy. Binding the last position asks the controller for
 * the next page. Subclasses build the view holders, and an onBindViewHolder override must call
 * super to keep that trigger.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class MSPagedAdapter<T, V: RecyclerView.ViewHolder>: RecyclerView.Adapter<V>() {

    var pagedListController: MSPagedListController<T>? = null

    abstract fun getView(parent: ViewGroup): ViewBinding

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): V

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        return getViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        // With no controller the size counts as 0, so lastIndex is -1 and no position matches.
        // With 20 items, binding position 19 triggers the load.
        val lastIndex = ((pagedListController?.list?.size ?: 0) - 1)

        // Binding the last item triggers loading of the next page
        if (position - lastIndex == 0) {
            pagedListController?.loadAppend()
        }
    }

    override fun getItemCount(): Int {
        return pagedListController?.list?.size ?: 0
    }

    fun getItem(position: Int): T? {
        // Positions that are negative or past the end return null instead of throwing.
        return if ((pagedListController?.list?.size ?: 0) > position && position >= 0) {
            pagedListController?.list?.get(position)
        } else {
            null
        }
    }

    fun notifyDataListChanged() {
        notifyDataSetChanged()
    }

    /**
     * Only the items are dropped; the controller's page counter and last-page flag stay, so a
     * later append continues from the old offset.
     */
    fun clear() {
        pagedListController?.clear()
        notifyDataListChanged()
    }
}
