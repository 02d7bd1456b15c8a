/*
 * Keeps the flat list of visible tree rows that the adapter reads by position, and attaches that
 * adapter to the RecyclerView, placed between a header adapter and a footer adapter when
 * requested. Expanding and collapsing build a changed copy of the list and pass it to a callback.
 * In the adapter, that callback diffs the copy and then assigns it back to nodes. Searching by
 * description instead edits nodes in place and stores a row index that an adapter observer scrolls
 * to after the next full data-set change. adapter stays null until setupAdapter runs, so
 * expandTopLevelGroupAtIndex does nothing before then.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.FooterServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.HeaderServiceAdapter
import java.util.LinkedList
import java.util.Queue

/**
 * The class has aggregate logic of data to build a view with hierarchical structure
 */
open class ExpandableViewController(
    val recyclerView: RecyclerView?,
    var nodes: ArrayList<RecyclerViewNode>,
    private val isHeaderNeeded: Boolean = false,
    private val isEdit: Boolean = false
) {
    /**
     * Index in nodes of the first visible row that matched the last search; -1 means no scroll is
     * pending. It is reset after each scroll, so each search scrolls at most once.
     */
    private var lastFoundItemPosition = -1
    /**
     * When 0, top-level groups start with their children shown. appendNode also compares it with
     * the depth of the rows being inserted.
     */
    var expandedLevel: Int = -1
    var onDataChanged: ((Int) -> Unit)? = null
    var adapter: TreeViewAdapter? = null

    fun setupAdapter(baseNodeViewFactory: BaseNodeViewFactory) {

        if (expandedLevel == 0) {
            prefillChildToGroup(nodes)
        }

        // Setting expandableViewController below triggers notifyDataSetChanged in the adapter's
        // setter, which reaches this observer's onChanged.
        adapter = TreeViewAdapter(baseNodeViewFactory, expandedLevel).also { adapter ->
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only full data-set changes reach onChanged. DiffUtil updates send range
                // notifications, so a pending search scroll waits for notifyDataSetChanged.
                override fun onChanged() {
                    super.onChanged()
                    if (lastFoundItemPosition != -1) {
                        // Posted so the scroll runs after the current change has been handled.
                        recyclerView?.post {
                            recyclerView.scrollToPosition(lastFoundItemPosition)
                            lastFoundItemPosition = -1
                        }
                    }
                }
            })
            adapter.expandableViewController = this
        }

        recyclerView?.itemAnimator = null

        // With a header, RecyclerView positions are offset by the header rows; the adapter indexes
        // nodes by bindingAdapterPosition to allow for this.
        recyclerView?.adapter = if (isHeaderNeeded) {
            val concatAdapter = ConcatAdapter(
                HeaderServiceAdapter(isEdit),
                adapter,
                FooterServiceAdapter()
            )
            concatAdapter
        } else {
            adapter
        }

    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun appendNode(
        index: Int,
        node: ArrayList<RecyclerViewNode>,
        callback: ((ArrayList<RecyclerViewNode>) -> Unit)? = null
    ) {
        // Works on copies, so nodes stays unchanged until the callback assigns the result. An
        // empty list does nothing and the callback is not called. The first inserted node must
        // have a parent. Rows are placed right after index: for index 2 they start at 3.
        node
            .takeIf { it.isNotEmpty() }
            ?.let { nodesToInsert ->
                val nodes = ArrayList(nodes)
                val nodesToAdd = ArrayList(nodesToInsert)
                // Inserted rows whose depth equals expandedLevel are opened one level further as
                // they are inserted.
                if (expandedLevel == nodesToInsert.first().parent!!.level + 1) {
                    prefillChildToGroup(nodesToAdd)
                }
                nodes.addAll(index + 1, nodesToAdd)
                callback?.invoke(nodes)
            }
    }

    fun removeNode(
        node: Set<RecyclerViewNode>,
        callback: ((ArrayList<RecyclerViewNode>) -> Unit)? = null
    ) {
        // Removal uses data-class equality on value and description, so every equal row is
        // removed. An empty set does nothing.
        node
            .takeIf { it.isNotEmpty() }
            ?.let { nodesSetToRemove ->
                val nodes = ArrayList(nodes)
                nodes.removeAll(nodesSetToRemove)
                callback?.invoke(nodes)
            }
    }

    /**
     * Only emptiness is checked, so index must lie within nodes.
     */
    fun expandTopLevelGroupAtIndex(index: Int) {
        if (nodes.isNotEmpty()) {
            adapter?.expandItem(nodes[index], index)
        }
    }

    /**
     * Rewrites data in place so that each item is followed by its children, one level deep, and
     * marks each item expanded. itemCount moves the insert point past children already inserted.
     * For [A with 2 children, B with 1], A's children go at 1, giving [A,a1,a2,B], and B's child
     * goes at 1+2+1=4.
     */
    private fun prefillChildToGroup(data: ArrayList<RecyclerViewNode>) {
        val finalList = ArrayList(data)
        var itemCount = 0
        data.forEachIndexed { index, item ->
            finalList.addAll(index + itemCount + 1, item.children)
            item.expand()
            itemCount += item.children.size
        }
        data.clear()
        data.addAll(finalList)
        finalList.clear()
    }

    // Breadth-first search through the descendants of every node, expanding the root of each match
    fun findNodeByDescription(description: String): Int {
        // Counts each child match in the walk below. A descendant reachable from more than one
        // visible row is visited once for each such row.
        var numberNodesFound = 0
        // iterating if several groups has node with same description, need to expand all descriptions patch in order to have item expanded
        for (node in ArrayList(nodes)) { // copy to have immutable state of nodes
            // The walk starts at a visible row and compares only its descendants, not the row
            // itself. Case is ignored by upper-casing both sides.
            val queue: Queue<RecyclerViewNode> = LinkedList()
            queue.add(node)

            while (!queue.isEmpty()) {
                val currentNode = queue.remove()

                for (childNode in currentNode.children) {
                    if (childNode.description?.uppercase() == description.uppercase()) {
                        // This edits nodes, which is why the loop iterates over a copy.
                        setExpandedNodeForRootParentOfNode(childNode)
                        numberNodesFound++
                    }
                    queue.add(childNode)
                }
            }
        }
        // The position is taken after the expansions above. Only a visible row whose own
        // description matches is recorded, and the observer in setupAdapter uses it.
        nodes.firstOrNull { it.description?.uppercase() == description.uppercase() }?.let {
            lastFoundItemPosition = nodes.indexOf(it)
        }
        return numberNodesFound
    }

    /**
     * Opens the match's root and each of the root's direct children, so matches at depth two or
     * less become visible.
     */
    private fun setExpandedNodeForRootParentOfNode(node: RecyclerViewNode) {
        var currentNode = node
        while (currentNode.parent != null) {
            currentNode = currentNode.parent!!
        }
        expandItems(currentNode)
        for (item in currentNode.children) {
            expandItems(item)
        }
    }

    /**
     * Replaces the item's previously shown children in nodes with its current children, inserted
     * right after it. Roots are handled before their children, so the children are already in
     * nodes when their own turn comes. For example, a root at index 3 puts its children at 4
     * onward. nodes is edited directly, with no adapter notification.
     */
    private fun expandItems(currentItem: RecyclerViewNode) {
        currentItem.isExpanded = true
        nodes.removeAll(currentItem.expandedItem)
        currentItem.expandedItem.clear()
        currentItem.expandedItem.addAll(currentItem.children)
        val currentItemIndex = nodes.indexOf(currentItem)
        if (currentItemIndex > -1) { // the item might not be in the list if its parent is collapsed
            nodes.addAll(currentItemIndex + 1, currentItem.expandedItem)
        }
    }
}
