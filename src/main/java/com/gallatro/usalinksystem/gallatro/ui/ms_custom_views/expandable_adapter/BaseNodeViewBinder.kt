/*
 * Base ViewHolder that uses a typed view binding's root as its item view; subclasses bind a
 * RecyclerViewNode and may handle clicks.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseNodeViewBinder<T : ViewBinding>(itemView: T) : RecyclerView.ViewHolder(itemView.root) {

    abstract fun bindView(node: RecyclerViewNode)
    open fun onItemClick() {}
}
