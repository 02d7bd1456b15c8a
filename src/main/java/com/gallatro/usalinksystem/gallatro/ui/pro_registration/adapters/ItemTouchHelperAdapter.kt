package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

/**
 * Row gestures an ItemTouchHelper callback hands to its adapter: a drag step, the end of a drag,
 * a swipe to delete and an edit request, by adapter position.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemMoved()
    fun onItemDelete(position: Int)
    fun onItemEdit(position: Int)
}
