/*
 * Shows a single card that summarizes the current user's discounts in three sections: promo codes,
 * gift card balance and happy credit. On each bind, `onBindViewHolder` sets the section title,
 * then calls the text, visibility and image helpers in turn, then fills the promo subtitle from
 * the session. Last, it routes each section's click to the listener passed to the constructor. The
 * adapter keeps no data of its own. It reads `DataManager` at bind time, so new balances or counts
 * appear only when the item is bound again.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupDiscountsBinding
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

class DiscountProfileAdapter (
    private val discountProfileListener: DiscountProfileListener
) : RecyclerView.Adapter<DiscountProfileAdapter.ViewHolder>() {

    /**
     * Caches the views of the three included section layouts. Only the promo and gift card
     * sections expose a manage label, so happy credit has no manage field.
     */
    inner class ViewHolder(binding : ViewGroupDiscountsBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val sectionTitle = binding.discountsTitleInclude.sectionTitle
        val sectionPromoTitle = binding.viewGroupPromoCode.txtDiscountName
        val sectionPromoSubtitle = binding.viewGroupPromoCode.txtDiscountValue
        val sectionPromoImg = binding.viewGroupPromoCode.imgDiscountType
        val sectionPromoTxtManage = binding.viewGroupPromoCode.txtManage
        val sectionPromoCode: View = binding.viewGroupPromoCode.root

        val sectionGiftCardsTitle = binding.viewGroupGiftCards.txtDiscountName
        val sectionGiftCardsSubtitle = binding.viewGroupGiftCards.txtDiscountValue
        val sectionGiftCardsImg = binding.viewGroupGiftCards.imgDiscountType
        val sectionGiftCardsTxtManage = binding.viewGroupGiftCards.txtManage
        val sectionGiftCards: View = binding.viewGroupGiftCards.root

        val sectionHappyCreditTitle = binding.viewGroupHappyCredit.txtDiscountName
        val sectionHappyCreditSubtitle = binding.viewGroupHappyCredit.txtDiscountValue
        val sectionHappyCreditImg = binding.viewGroupHappyCredit.imgDiscountType
        val sectionHappyCredit = binding.viewGroupHappyCredit.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding = ViewGroupDiscountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * The whole discounts card is one item, so every bind has position 0.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val context = holder.itemView.context

        // The helpers below run before the promo block, so the promo block can override the promo
        // manage label set by the layout.
        holder.sectionTitle.text = context.getString(R.string.id_151013)
        setDiscountTexts(holder)
        setVisibleItems(holder)
        setImagesForDiscounts(holder)

        // With no session, the promo subtitle and manage label are not touched, so they keep the
        // layout's text or text left from an earlier bind.
        DataManager.currentSession?.let { session ->

            val promoCount = session.user?.promoCount

            val text: String

            // A null or zero count takes the empty-state branch. The promo manage label is changed
            // only in that branch.
            if (promoCount != null && promoCount > 0)
            {
                text = "$promoCount code"
            }
            else
            {
                holder.sectionPromoTxtManage.text = context.getString(R.string.id_101032)
                text = context.getString(R.string.discount_promo_empty_state)
            }

            // Pluralizes by adding "s" for counts above one. For example, a count of 3 gives "3
            // code" plus "s", which is "3 codes", and a count of 1 stays "1 code". The empty-state
            // text is never pluralized, because a count of 0 or null fails the check.
            holder.sectionPromoSubtitle.text = if ((promoCount ?: 0) > 1)
                "${text}s"
            else
                text
        }

        // Listeners are set again on each bind, replacing any earlier ones on the same views.
        holder.sectionPromoCode.setOnClickListener {
            discountProfileListener.onPromoCodesSectionClick()
        }

        holder.sectionGiftCards.setOnClickListener {
            discountProfileListener.onGiftCardsSectionClick()
        }

        holder.sectionHappyCredit.setOnClickListener {
            discountProfileListener.onHappyCreditSelectionClick()
        }
    }

    /****************************************************************************************************\
    |*                                       Internal Methods                                           *|
    \****************************************************************************************************/

    // [$] Text Settings
    private fun setDiscountTexts(holder: ViewHolder)
    {
        holder.sectionPromoTitle.text = holder.itemView.context.getString(R.string.id_151014)
        holder.sectionGiftCardsTitle.text = holder.itemView.context.getString(R.string.id_151016)
        holder.sectionGiftCardsSubtitle.text = holder.itemView.context.getString(
            R.string.id_151019,
            DataManager.currentUser?.giftCardBalance?.toDollars()?.getFormattedTotal()
        )

        holder.sectionHappyCreditTitle.text = holder.itemView.context.getString(R.string.id_151369)
        holder.sectionHappyCreditSubtitle.text = holder.itemView.context.getString(
            R.string.id_151019,
            DataManager.currentUser?.happyCreditBalance?.getFormattedTotal()
        )

        // A zero gift card balance (or no user) gets its own manage label
        if ((DataManager.currentUser?.giftCardBalance?.toDollars() ?: 0.0) == 0.0)
        {
            // Only a zero balance changes this label. For example, a balance of 0.0 gets
            // `id_151366`, while a balance of 25.0 keeps the layout's own text.
            holder.sectionGiftCardsTxtManage.text = holder.itemView.context.getString(R.string.id_151366)
        }
    }

    // [$] Items Visibility
    private fun setVisibleItems(holder: ViewHolder)
    {
        // Both manage labels are made visible on every bind, whatever their visibility in the
        // layout.
        holder.sectionPromoTxtManage.visibility = View.VISIBLE
        holder.sectionGiftCardsTxtManage.visibility = View.VISIBLE
    }

    // [$] Image Settings
    private fun setImagesForDiscounts(holder: ViewHolder)
    {
        // The icons are fixed per section and do not depend on user data.
        holder.sectionPromoImg.setImageDrawable(
            holder.itemView.context.getDrawableCompat(
                R.drawable.ic_promo_code_1
            )
        )

        holder.sectionGiftCardsImg.setImageDrawable(
            holder.itemView.context.getDrawableCompat(
                R.drawable.ic_gift_card
            )
        )

        holder.sectionHappyCreditImg.setImageDrawable(
            holder.itemView.context.getDrawableCompat(
                R.drawable.ic_credit_1_1
            )
        )
    }

    /****************************************************************************************************\
    |*                                              Interface                                           *|
    \****************************************************************************************************/

    interface DiscountProfileListener
    {
        // Each callback is fired by a click on its matching section, as wired in
        // `onBindViewHolder`.
        fun onPromoCodesSectionClick()
        fun onGiftCardsSectionClick()
        fun onHappyCreditSelectionClick()
    }
}
