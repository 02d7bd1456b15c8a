/*
 * Shows Stripe payment methods as rows with a brand logo, the last four digits, the expiry date
 * and a marker on the default card, and lets the user pick a card or swipe one away. Tapping a row
 * rejects expired cards, then asks for confirmation before telling the listener and moving the
 * default marker. A swipe reaches onItemDelete through SwipeToDeleteCallback, which only records
 * the position and asks the listener. The row leaves the list only when removeItem is called
 * afterwards. setData replaces the whole list.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.adapters.stripe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.PaymentMethodItemBinding
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.ItemTouchHelperAdapter
import com.gallatro.usalinksystem.gallatro.utils.dpToPx
import com.gallatro.usalinksystem.gallatro.utils.getCardTypeLogo
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.isExpired
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toSpanned
import com.stripe.android.model.PaymentMethod
import java.util.Locale

/**
 * defaultCard is compared with each PaymentMethod.id during binding, so the row whose id matches
 * shows the default marker; null marks no row.
 */
class PaymentMethodsAdapter(
    private val paymentMethodAdapterListener: PaymentMethodAdapterListener? = null,
    var defaultCard: String? = null
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Backing list for every position lookup; setData swaps in a mutable copy of the caller's
     * list.
     */
    private var paymentMethods: MutableList<PaymentMethod> = mutableListOf()
    /**
     * Position recorded by a swipe and used up by removeItem; null means no removal is pending.
     */
    private var editingPosition: Int? = null
    /**
     * Returns a copy, so callers can read the current list but cannot change the adapter's list
     * through it.
     */
    fun getPm() = paymentMethods.toList()
    inner class ViewHolder(itemView: PaymentMethodItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val cardTitle: MaterialTextView = itemView.cardTitle
        val cardImg: ImageView = itemView.imgItem
        val defaultCardImg: ImageView = itemView.imgItemDefault
        val textViewCardExpiration : MaterialTextView = itemView.textViewCardExpiration
        init {
            itemView.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or before
                // it is laid out, so the guard avoids indexing with -1.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val pm = paymentMethods[position]
                pm.card?.let { card ->
                    if(card.isExpired()){
                        modalDialog(itemView.root.context) {
                            setTitle("This card has expired!")
                            setMessage("Please select another payment method.")

                            setPositiveButton(context.getText(R.string.id_101028)) { _, _ -> }
                        }
                        return@setOnClickListener
                    }
                }

                modalDialog(itemView.root.context) {
                    setTitle(itemView.root.context.getString(R.string.id_155061))
                    setMessage(itemView.root.context.getString(R.string.id_155062))

                    setNegativeButton(itemView.root.context.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
                    // On confirm the dialog closes, the listener gets the chosen method, and then
                    // defaultCard is updated and every row rebinds, so the marker moves from the
                    // old card to the new one.
                    setPositiveButton(itemView.root.context.getString(R.string.id_101028)) { dialog, _ ->
                        dialog.dismiss()
                        paymentMethodAdapterListener?.onSelectPaymentMethod(pm)
                        defaultCard = pm.id
                        notifyDataSetChanged()
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentMethod = paymentMethods[position]
        // Card payment methods use a brand-specific logo; methods with no card fall back to the
        // generic card icon.
        val drawable = getDrawableCompat(
            holder.itemView.context,
            if (paymentMethod.card != null) getCardTypeLogo(paymentMethod.card!!)
            else R.drawable.ic_baseline_credit_card_24
        )
        holder.cardImg.setImageDrawable(drawable)
        // Only the first letter of the brand name is title-cased, e.g. brand "visa" with last4
        // "4242" gives "Visa ending 4242" with the digits in bold.
        holder.cardTitle.text = toSpanned("${paymentMethod.card?.brand?.displayName?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }} ending <b>${paymentMethod.card?.last4}</b>")
        // Holders are recycled, so the marker is hidden first and turned on again below only for
        // the default card.
        holder.defaultCardImg.visibility = View.GONE
        // The colour is set in both branches so a recycled holder never keeps the red from an
        // expired card.
        if(paymentMethod.card != null && paymentMethod.card!!.isExpired()){
            holder.textViewCardExpiration.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_ms))
        }else{
            holder.textViewCardExpiration.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
        }
        holder.textViewCardExpiration.text = "Exp: ${paymentMethod.card?.expiryMonth}/${paymentMethod.card?.expiryYear}"
        if (defaultCard == paymentMethod.id) {
            holder.defaultCardImg.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = paymentMethods.size

    fun setData(paymentMethods: List<PaymentMethod>) {
        this.paymentMethods = paymentMethods.toMutableList()
        notifyDataSetChanged()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
    }

    override fun onItemMoved() {
    }

    /**
     * Nothing is removed here: the position is stored and the listener decides, and removeItem
     * must follow for the row to go.
     */
    override fun onItemDelete(position: Int) {
        editingPosition = position
        paymentMethodAdapterListener?.onRemovePaymentMethod(paymentMethods[position])
    }

    override fun onItemEdit(position: Int) {
    }

    /**
     * Removes the pending row and announces both the removal and a range change so the rows after
     * it rebind with their new positions. editingPosition is cleared in every case, so a second
     * call does nothing.
     */
    fun removeItem() {
        editingPosition?.let {
            paymentMethods.removeAt(it)
            notifyItemRemoved(it)
            notifyItemRangeChanged(it, paymentMethods.size)
        }
        editingPosition = null
    }

    /**
     * Draws a red strip with a delete icon and a label behind a swiped row and forwards each
     * completed swipe to the adapter's onItemDelete.
     */
    class SwipeToDeleteCallback(private val context: Context, private var mAdapter: ItemTouchHelperAdapter?) :
        ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        private val deleteIcon: Drawable = getDrawableCompat(context, R.drawable.ic_baseline_delete_24)!!
        private val intrinsicWidth = deleteIcon.intrinsicWidth
        private val intrinsicHeight = deleteIcon.intrinsicHeight
        private val background = ColorDrawable()
        private val backgroundColor = ContextCompat.getColor(context, R.color.light_red)
        private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        /**
         * Also declares up/down drag flags, but onMove returns false and long-press drag is
         * disabled, so only swipes take effect.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The row's layout position is passed as the index into the adapter's list.
            mAdapter?.onItemDelete(viewHolder.layoutPosition)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val itemView = viewHolder.itemView
            val itemHeight = itemView.bottom - itemView.top
            val removeText = context.getString(R.string.id_105018)
            val padding = dpToPx(16).toInt()
            val extraMargin = dpToPx(16)

            val bounds = Rect()
            // The measured text bounds are used to offset the icon and to place the label under
            // it.
            val paint = Paint().apply {
                color = Color.WHITE
                textSize = 40f
                getTextBounds(removeText, 0, removeText.lastIndex, bounds)
            }

            // A swipe that has sprung back and is no longer touched is treated as cancelled; the
            // strip at the right edge is cleared so no leftover drawing remains.
            val isCanceled = dX == 0f && !isCurrentlyActive
            if (isCanceled) {
                clearCanvas(c, itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                return
            }

            // Centres the icon vertically and then lifts it by the text height so the icon and
            // label sit together around the middle, e.g. height 200, icon 48, text 30 gives top +
            // 76 - 30 = top + 46.
            val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2 - bounds.height()

            when {
                // A right swipe has dX >= 0, so the background grows from the left edge by dX
                // pixels.
                dX >= 0 -> {
                    background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
                    background.draw(c)
                    background.color = backgroundColor

                    val left = itemView.left + padding + bounds.width() / 3
                    deleteIcon.setBounds(left, deleteIconTop, left + intrinsicWidth, deleteIconTop + intrinsicHeight)
                    deleteIcon.draw(c)
                    c.drawText(
                        removeText,
                        (left - bounds.width() / 2 + intrinsicHeight / 3).toFloat(),
                        deleteIconTop + intrinsicHeight + extraMargin,
                        paint
                    )
                }
                else -> {
                    // A left swipe has a negative dX, so the background starts at right + dX and
                    // stops 20 px short of the right edge.
                    background.setBounds((itemView.right + dX).toInt(), itemView.top, itemView.right - 20, itemView.bottom)
                    background.draw(c)
                    background.color = backgroundColor

                    // The icon is anchored from the right edge, inset by the padding plus half the
                    // label width.
                    val left = itemView.right - padding - intrinsicWidth - bounds.width() / 2
                    deleteIcon.setBounds(left, deleteIconTop, itemView.right - padding - bounds.width() / 2, deleteIconTop + intrinsicHeight)
                    deleteIcon.draw(c)
                    c.drawText(
                        removeText,
                        (left - bounds.width() / 2 + intrinsicHeight / 3).toFloat(),
                        deleteIconTop + intrinsicHeight + extraMargin,
                        paint
                    )
                }
            }

            // The base call draws the row itself shifted by dX over the strip drawn above.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        /**
         * clearPaint uses CLEAR mode, so the rectangle erases pixels instead of painting over
         * them.
         */
        private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
            c?.drawRect(left, top, right, bottom, clearPaint)
        }

        override fun isItemViewSwipeEnabled(): Boolean = true

        override fun isLongPressDragEnabled(): Boolean = false
    }

    /**
     * onRemovePaymentMethod is called on a swipe, before any removal; onSelectPaymentMethod is
     * called only after the user confirms a card that has not expired.
     */
    interface PaymentMethodAdapterListener {
        fun onRemovePaymentMethod(paymentMethodToRemove: PaymentMethod)
        fun onSelectPaymentMethod(paymentMethod: PaymentMethod)
    }

}
