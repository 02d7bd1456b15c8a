/*
 * Shows the controller's visible node list, using each node's depth as the view type so the
 * factory can pick a layout and holder per level. A click on a group row expands or collapses it.
 * The controller builds the resulting row list, and this adapter applies it with DiffUtil, which
 * replaces nodes and notifies the RecyclerView. Every method reads through
 * expandableViewController, so it must be set before the RecyclerView asks for items.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation for the purpose of update node to add on top base view adapter functionality of adding and removing items on specific index by using DiffUtil for optimization of RecyclerView update. Based on [RecyclerViewNode] for dataholder.
 */
class TreeViewAdapter(
    private val baseNodeViewFactory: BaseNodeViewFactory,
    val expandedLevel: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onDataChanged: (() -> Unit)? = null
    /**
     * Setting the controller refreshes the whole list, which also fires the controller's scroll
     * observer.
     */
    var expandableViewController: ExpandableViewController? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context)
            .inflate(baseNodeViewFactory.getViewType(viewType), parent, false)
            .let {
                // viewType is the node's level, passed on as level.
                return baseNodeViewFactory.getViewHolder(view = it, level = viewType)
            }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload binds fall through to the two-argument bind below.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The factory's holders must implement BaseNodeViewBinder, or this cast throws.
        val binder = holder as BaseNodeViewBinder<*>

        // bindingAdapterPosition is the position within this adapter, so a header in a
        // ConcatAdapter does not shift the index into nodes.
        expandableViewController!!.nodes[holder.bindingAdapterPosition].let { data ->
            binder.bindView(data)

            holder.itemView.setOnClickListener {
                if (!data.isGroup()) {
                    return@setOnClickListener
                }
                holder.onItemClick()
                if (!data.isExpanded) {
                    // The position is read at click time, so it follows rows that moved after
                    // binding.
                    expandItem(data, holder.bindingAdapterPosition)
                } else {
                    if (data.canCollapse) {
                        removeNode(data.collapse())
                    }
                }
            }
        }
    }

    override fun getItemCount() = expandableViewController!!.nodes.size

    override fun getItemViewType(position: Int): Int =
        expandableViewController!!.nodes[position].level

    /**
     * expand returns the item's own expandedItem list. The default-expanded grandchildren added
     * next therefore also become part of what collapse will remove.
     */
    fun expandItem(item: RecyclerViewNode, snapshotPosition: Int) {
        item.expand().let {
            expandChildIfNecessary(it)
            appendNode(snapshotPosition, it)
        }
    }

    /**
     * Inserts in place, after each default-expanded node, the rows that node already lists in
     * expandedItem. Iterating a copy keeps indices stable while itemCount moves the insert point.
     * For [c1 showing g1,g2, c2], g1 and g2 go at 1 and 2, giving [c1,g1,g2,c2].
     */
    fun expandChildIfNecessary(nodes: ArrayList<RecyclerViewNode>) {
        var itemCount = 0
        ArrayList(nodes).forEachIndexed { index, item ->
            if (item.isExpandedByDefault) {
                item.isExpanded = true
                nodes.addAll(index + itemCount + 1, item.expandedItem)
                itemCount += item.expandedItem.size
            }
        }
    }

    fun appendNode(index: Int, node: ArrayList<RecyclerViewNode>) {
        expandableViewController!!.appendNode(index = index, node = node) { value ->
            updateList(value)
        }
    }

    private fun removeNode(node: Set<RecyclerViewNode>) {
        expandableViewController!!.removeNode(node) { value ->
            updateList(value)
        }
    }

    private fun updateList(newList: ArrayList<RecyclerViewNode>) {
        DiffUtil.calculateDiff(
            RecyclerViewNodeDiffUtil(
                oldList = expandableViewController!!.nodes,
                newList = newList
            )
        ).apply {
            // nodes is replaced before dispatching, so the count and bind calls triggered by the
            // dispatch see the new list.
            expandableViewController!!.nodes = newList
            dispatchUpdatesTo(this@TreeViewAdapter)
        }
    }

}
