package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two flat node lists: a row is the same item when its node id matches, and its
 * content is unchanged when the node is equal and keeps its expanded state.
 */
class RecyclerViewNodeDiffUtil(
    private val oldList: List<RecyclerViewNode>,
    private val newList: List<RecyclerViewNode>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem == newItem && oldItem.isExpanded == newItem.isExpanded
    }
}
