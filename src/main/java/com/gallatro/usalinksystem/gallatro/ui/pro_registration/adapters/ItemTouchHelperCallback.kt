package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioType

/**
 * Gestures on the portfolio rows: in edit mode rows are dragged (from their sort handle) to
 * reorder them; otherwise a swipe left deletes and a swipe right edits the image.
 */
class ItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    context: Context,
    private val portfolio: ArrayList<ProRegPortfolioModel>?,
    private val canReorder: Boolean = true,
    private val portfolioType: PortfolioType = PortfolioType.Accepted
) : ItemTouchHelper.Callback() {

    var isEditingMode = false
    private var moved = false

    // Drags start from the sort handle only.
    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Accepted rows leave out the cover image, which is the first entry of the list.
        val shownItems = (portfolio?.size ?: 0) - if (portfolioType == PortfolioType.Accepted) 1 else 0
        // With nothing to show the adapter holds one placeholder row, which neither moves nor swipes.
        if (shownItems <= 0) return makeMovementFlags(0, 0)
        return if (isEditingMode) {
            val dragFlags = if (canReorder)
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else 0
            makeMovementFlags(dragFlags, 0)
        } else {
            makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) adapter.onItemDelete(viewHolder.bindingAdapterPosition)
        else adapter.onItemEdit(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The finished drag is reported once, when the row is dropped.
        if (moved) {
            moved = false
            adapter.onItemMoved()
        }
    }
}
