/*
 * Tree node for one row. It links to its parent and children and keeps expandedItem, the rows it
 * last placed on screen below itself, which collapse walks to gather every row to remove.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import java.util.LinkedList
import java.util.Queue
import java.util.UUID

/**
 * As a data class, its equality and hashing use only value and description. List removal, indexOf
 * and the hash set in collapse therefore treat nodes with equal value and description as one node.
 */
data class RecyclerViewNode(
    val value: Any?,
    val description: String? = null
) {
    val expandedItem = arrayListOf<RecyclerViewNode>()
    val children = arrayListOf<RecyclerViewNode>()

    val id: String = UUID.randomUUID().toString()

    var parent: RecyclerViewNode? = null
    var isExpanded = false
    var isExpandedByDefault = false
    /**
     * Depth found by walking up through parents: a root is 0 and its child is 1.
     */
    val level: Int
        get() {
            var level = 0
            var currentNode = this
            while (currentNode.parent != null) {
                currentNode = currentNode.parent!!
                level++
            }
            return level
        }
    var canCollapse = true

    fun isGroup(): Boolean = children.isNotEmpty()

    fun addChild(child: RecyclerViewNode) {
        child.apply {
            parent = this@RecyclerViewNode
        }
        children.add(child)

        // Only the children already added to child at this point are copied.
        if (child.isExpandedByDefault) {
            child.expandedItem.addAll(child.children)
        }
    }

    fun expand(): ArrayList<RecyclerViewNode> {
        isExpanded = true
        expandedItem.clear()
        expandedItem.addAll(children)
        return expandedItem
    }

    /**
     * Walks expandedItem lists breadth-first and marks each reached node collapsed. It returns all
     * of them for removal from the visible list, and the set skips nodes already seen. The
     * expandedItem lists are left in place; expand rebuilds them.
     */
    fun collapse(): Set<RecyclerViewNode> {
        isExpanded = false
        val queue: Queue<RecyclerViewNode> = LinkedList()
        val expandedItemList: MutableSet<RecyclerViewNode> = hashSetOf()
        queue.add(this)
        while (!queue.isEmpty()) {
            val node = queue.remove()
            for (item in node.expandedItem) {
                if (!expandedItemList.contains(item)) {
                    item.isExpanded = false
                    queue.add(item)
                    expandedItemList.add(item)
                }
            }
        }
        return expandedItemList
    }
}
