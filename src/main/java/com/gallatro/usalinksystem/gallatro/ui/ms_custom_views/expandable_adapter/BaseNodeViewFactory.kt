/*
 * Contract that maps a node's nesting level to a RecyclerView view type and creates the ViewHolder
 * for that level.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseNodeViewFactory {
    abstract fun getViewType(level: Int): Int
    abstract fun getViewHolder(view: View, level: Int): RecyclerView.ViewHolder
}
