/*
 * Shows portfolio images in a RecyclerView and forwards every edit to a PortfolioDelegate. In edit
 * mode, rows can be dragged to reorder, ticked for deletion, set as cover, or deleted. Positions
 * sent to the delegate, and those stored in selectedIndexesToDelete, are the adapter position plus
 * one; only deleteInReviewImage gets the raw position. A null or empty list still yields one
 * placeholder row. setItems, setEditMode and selectAll reset or rebuild the selection, then rebind
 * every row.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.RegProPortfolioItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioType
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class RegProPortfolioAdapter(
    private val portfolioDelegate: PortfolioDelegate?,
    private val portfolioType: PortfolioType = PortfolioType.Accepted,
) : RecyclerView.Adapter<RegProPortfolioAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * setItems stores the caller's list itself, so the swaps in onItemMove reorder that same list.
     */
    private var items: ArrayList<ProRegPortfolioModel>? = arrayListOf()
    private var isEditingMode = false
    private var checked = false
    /**
     * Holds one-based positions (adapter position + 1) of rows ticked for deletion. It is cleared
     * whenever the items, the edit mode or the order change, because the numbers would then point
     * at other rows.
     */
    var selectedIndexesToDelete = arrayListOf<Int>()

    /**
     * This property will be assignated later with ItemTouchHelper and should be not null
     * before used in any method of this class.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    inner class ViewHolder(itemView: RegProPortfolioItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val imageView: ImageView = itemView.imageView
        val checkBoxSelect: MaterialCheckBox = itemView.chckSelect
        val btnSortItem: ImageView = itemView.btnSortItem
        val btnCoverImage: ImageView = itemView.btnCoverImage
        val imagePosition: MaterialTextView = itemView.imagePosition

        init {
            // Both press and release start a drag, and returning true consumes every touch on the
            // handle.
            btnSortItem.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_UP) {
                    itemTouchHelper.startDrag(this)
                }
                return@setOnTouchListener true
            }

            btnCoverImage.setOnClickListener {
                portfolioDelegate?.setPortfolioCoverImage(layoutPosition + 1)
            }

            checkBoxSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                if (isChecked) selectedIndexesToDelete.add(layoutPosition + 1)
                else selectedIndexesToDelete.remove(layoutPosition + 1)
                portfolioDelegate?.setButtonTrashState(selectedIndexesToDelete.size > 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(RegProPortfolioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!items.isNullOrEmpty()) {
            // position is below items.size here because getItemCount returns items.size whenever
            // the list is non-empty.
            val model = items!![position]
            Glide.with(holder.imageView.context)
                .load("https://portfolio-media.example/" + model.url)
                .centerCrop()
                .into(holder.imageView)
            // Formats position + 2 over itemCount + 1: with three items, row 0 gets "2" and "4"
            // and row 2 gets "4" and "4".
            holder.imagePosition.text =
                holder.imageView.context.getString(R.string.id_221213, (position + 2).toString(), (itemCount + 1).toString())
            // position is captured at bind time, so after a move it is stale until the row is
            // rebound, which onItemMoved forces.
            holder.itemView.setOnClickListener {
                portfolioDelegate?.setClickImage(position + 1, portfolioType)

                // The listener set below has no pressed check, so this toggle also updates
                // selectedIndexesToDelete and the trash button.
                if(isEditingMode) holder.checkBoxSelect.isChecked = !holder.checkBoxSelect.isChecked

            }

            // Replaces the holder-level listener on every bind, so the pressed-state guard in the
            // holder no longer applies; the bind-time check state is set while no listener is attached.
            holder.checkBoxSelect.setOnCheckedChangeListener(null)
            holder.checkBoxSelect.isChecked = selectedIndexesToDelete.contains(position + 1)
            holder.checkBoxSelect.setOnCheckedChangeListener { _, isChecked ->

                val index = holder.layoutPosition + 1
                // The contains check keeps each index in the list at most once.
                if (isChecked) { if (!selectedIndexesToDelete.contains(index)) selectedIndexesToDelete.add(index) }
                else selectedIndexesToDelete.remove(index)
                portfolioDelegate?.setButtonTrashState(selectedIndexesToDelete.size > 0)

            }

        } else {
            // For the placeholder row, a fixed drawable is shown and edit mode is forced off, so
            // the edit controls below stay hidden.
            holder.imageView.setImageDrawable(holder.imageView.context.getDrawableCompat(R.drawable.ic_portfolioimage))
            isEditingMode = false
        }

        // Only the placeholder row takes the shared flag; item rows mirror selectedIndexesToDelete.
        if (items.isNullOrEmpty()) holder.checkBoxSelect.isChecked = checked

        holder.imageView.isVisible = true

        holder.imagePosition.isVisible = isEditingMode
        holder.btnCoverImage.isVisible = isEditingMode
        holder.checkBoxSelect.isVisible = isEditingMode

        holder.btnSortItem.isVisible = isEditingMode

    }

    override fun getItemCount(): Int =
        if (!items.isNullOrEmpty()) items!!.size
        else 1

    fun setItems(items: ArrayList<ProRegPortfolioModel>?) {

        selectedIndexesToDelete.clear()
        this.items = items
        checked = false
        notifyDataSetChanged()

    }

    fun setEditMode(isEditingMode: Boolean) {

        this.isEditingMode = isEditingMode
        checked = false
        selectedIndexesToDelete.clear()
        portfolioDelegate?.setButtonTrashState(false)
        notifyDataSetChanged()

    }


    /**
     * Moves the item by swapping neighbours one step at a time and reports each swap with
     * one-based positions. From 0 to 2, it swaps (0,1) then (1,2) and the delegate gets (1,2) then
     * (2,3). From 2 to 0, it swaps (2,1) then (1,0) and the delegate gets (3,2) then (2,1).
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {

        fun swapElements(positionA: Int) {
            java.util.Collections.swap(items, positionA, positionA + 1)
            portfolioDelegate?.swapPortfolioImages(positionA + 1, positionA + 2)
        }

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                swapElements(i)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                java.util.Collections.swap(items, i, i - 1)
                portfolioDelegate?.swapPortfolioImages(i + 1, i)
            }
        }

        // clear selected items to delete
        selectedIndexesToDelete.clear()

        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Saves the order through the delegate, then rebinds all rows so the position labels and the
     * captured click positions match the new order.
     */
    override fun onItemMoved() {
        portfolioDelegate?.saveOrder()
        notifyDataSetChanged()
    }

    /**
     * Rebinds the row first, then informs the delegate. Accepted images go by one-based position,
     * or null when the list is null or empty. Other types go to deleteInReviewImage with the
     * zero-based position.
     */
    override fun onItemDelete(position: Int) {
        notifyItemChanged(position)
        if (portfolioType == PortfolioType.Accepted) {
            if (items?.size ?: 0 > 0) {
                portfolioDelegate?.updatePortfolioAfterRemove(position + 1)
            } else {
                portfolioDelegate?.updatePortfolioAfterRemove(null)
            }
        } else {
            portfolioDelegate?.deleteInReviewImage(position)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clears the image so a reused holder does not show the previous picture while the next
        // one loads.
        holder.imageView.setImageDrawable(null)
    }

    override fun onItemEdit(position: Int) {

        notifyItemChanged(position)
        if (items?.size ?: 0 > 0) {
            portfolioDelegate?.editImage(position + 1)
        }
    }

    /**
     * Toggling on lists 1..size (three items give [1, 2, 3]); toggling off leaves the list empty.
     * The trash button follows, and the rebind sets every checkbox from the new list.
     */
    fun selectAll(){
        checked = !checked
        selectedIndexesToDelete.clear()
        if (checked) for (i in 1..(items?.size ?: 0)) selectedIndexesToDelete.add(i)
        portfolioDelegate?.setButtonTrashState(selectedIndexesToDelete.size > 0)
        notifyDataSetChanged()
    }


}
