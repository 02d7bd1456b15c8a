package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioType

/**
 * Gestures of the portfolio grid. While isEditingMode is on, accepted images are reordered by
 * dragging their sort handle (the adapter starts the drag); the drop is reported once through
 * onItemMoved. A swipe to the left asks to delete the image, a swipe to the right to edit it when
 * editing is allowed; the adapter rebinds the row, so the image stays in place.
 */
class ItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    context: Context,
    private val items: ArrayList<ProRegPortfolioModel>?,
    private val canEdit: Boolean = true,
    private val portfolioType: PortfolioType = PortfolioType.Accepted
) : ItemTouchHelper.Callback() {

    var isEditingMode = false
    private var moved = false

    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (isEditingMode && portfolioType == PortfolioType.Accepted) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else 0
        val swipeFlags = if (canEdit) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
        return makeMovementFlags(dragFlags, if (isEditingMode) 0 else swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (target.adapterPosition >= (items?.size ?: 0)) return false
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            adapter.onItemDelete(viewHolder.adapterPosition)
        } else {
            adapter.onItemEdit(viewHolder.adapterPosition)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            adapter.onItemMoved()
        }
    }
}
