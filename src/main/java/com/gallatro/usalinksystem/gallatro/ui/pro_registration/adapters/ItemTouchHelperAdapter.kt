package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

/**
 * What a list adapter does for the gestures its ItemTouchHelper callback reports: a drag step, the
 * end of a drag, and the two swipe actions.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemMoved()
    fun onItemDelete(position: Int)
    fun onItemEdit(position: Int)
}
