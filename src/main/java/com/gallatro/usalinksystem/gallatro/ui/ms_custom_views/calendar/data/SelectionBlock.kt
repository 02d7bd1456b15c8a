package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import java.util.Objects
import java.util.UUID

/**
 * Represents a block of selections, which is a group of consecutive or scattered time slots
 * that can be selected by the user in a grid.
 */
class SelectionBlock() {

    private val id: UUID = UUID.randomUUID()

    /**
     * The cell indices selected in this block, kept in insertion order.
     */
    var selections: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Constructs a selection block from a start index and optional length.
     * Converts the given range into a sequence of viewIds.
     *
     * @param startId The starting viewId index.
     * @param length The number of consecutive viewIds after the start index (default is 3).
     */
    constructor(
        startId: Int,
        length: Int = 3,
    ) : this() {
        // The range is inclusive, so a block holds length + 1 cells; the default of 3 yields four
        // cells, e.g. startId 10 gives 10, 11, 12, 13, which just meets isValid.
        for (value in startId..(startId + length)) {
            add(value)
        }
    }

    /**
     * Computes the index of the day this block belongs to based on the cell number
     * (48 cells per day).
     */
    fun dayIndex(): Int {
        // An empty block counts as day 0; with 48 cells per day, head 100 gives day 2.
        return (head() ?: 0) / 48
    }

    /**
     * Gets the first viewId value in the block.
     */
    fun head(): Int? = selections.firstOrNull()

    /**
     * Gets the last viewId value in the block.
     */
    fun tail(): Int? = selections.lastOrNull()

    /**
     * Checks if the selection block contains the minimum number of required items (4).
     */
    fun isValid(): Boolean {
        // Four cells is the minimum size for a valid block.
        return selections.size >= 4
    }

    /**
     * Returns the unique identifier of the block as a string.
     */
    val blockId: String get() = id.toString()

    /**
     * Adds a single viewId item to the block.
     */
    fun add(element: Int) {
        selections.add(element)
    }

    /**
     * Adds all viewIds from a collection to the block.
     */
    fun addAll(elements: Collection<Int>) {
        selections.addAll(elements)
    }

    /**
     * Replaces the current viewIds of the block with new ones.
     */
    fun replace(elements: Collection<Int>) {
        // Clearing first means an empty collection leaves the block empty.
        clear()
        addAll(elements)
    }

    /**
     * Clears all viewIds from the block.
     */
    fun clear() {
        selections.clear()
    }

    /**
     * Performs an action for each element in the block.
     *
     * @param action Function to apply to each Int element.
     */
    fun foreach(action: (Int) -> Unit) {
        selections.forEach(action)
    }

    /**
     * Checks if there are any overlapping viewIds between this block and another.
     */
    fun intersect(anotherBlock: SelectionBlock): Boolean {
        // Overlap is tested on shared cell indices only, never on block ids.
        return selections.intersect(anotherBlock.selections).isNotEmpty()
    }

    /**
     * Merges the viewIds of another block into this one.
     */
    fun union(checkBlock: SelectionBlock) {
        // The union keeps this block's order first, then appends the other block's new cells; the
        // other block is left unchanged.
        val finalSlideIds = selections.union(checkBlock.selections)
        clear()
        addAll(finalSlideIds)
    }

    /**
     * Determines equality between two selection blocks based on their unique ID.
     */
    override fun equals(other: Any?): Boolean {
        // Identity is the random id, so two blocks with the same cells are still unequal; a
        // non-block argument throws instead of returning false.
        return id.compareTo((other as SelectionBlock).id) == 0
    }

    /**
     * Computes a hash code based on the block's unique ID.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }
}
