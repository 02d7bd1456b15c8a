/*
 * Shows the promo code, gift card and happy credit discounts of a booking as three swipeable rows,
 * and reports taps and swipes to the delegate. setupView stores the response, wires the rows to
 * this listener, fills in the user's balances and then calls updateDataPoints, which sets each
 * row's text and whether it can be swiped. A finished swipe clears that discount in the stored
 * response and calls onDiscountEdit. Scrolling is turned off when a swipe starts and back on when
 * it ends or a row is clicked.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse
import com.gallatro.usalinksystem.gallatro.databinding.FragmentDiscountBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeLayoutListener
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

class DiscountView : BaseView<ValidDiscountResponse?>, SwipeLayoutListener {

    /**
     * A val with no primary constructor, so each secondary constructor must assign it by inflating
     * the layout and attaching it to this view.
     */
    private val binding: FragmentDiscountBinding

    /**
     * Null until setupView runs; onEndSwipe edits this same object in place, so the caller's
     * response sees the cleared values.
     */
    private var data: ValidDiscountResponse? = null

    constructor(context: Context) : super(context) {
        binding = FragmentDiscountBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FragmentDiscountBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs,
        defStyle) {
        binding = FragmentDiscountBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupView(data: ValidDiscountResponse?) {
        this.data = data
        // A row only reports swipes after updateDataPoints sets canSwipe, which it does only when
        // that row has a positive amount.
        binding.rlDiscount.swipeLayoutListener = this
        binding.rlGiftCard.swipeLayoutListener = this
        binding.rlHappyCredit.swipeLayoutListener = this
        binding.happyCreditBalance.text =
            "Balance ${DataManager.currentSession?.user?.run { getFormattedTotal(
                happyCreditBalance) }}"

        binding.giftCardBalance.text =
            "Balance ${DataManager.currentSession?.user?.run { getFormattedTotal(
                giftCardBalance_2) }}"

        // Taps are dispatched through SwipeLayoutListener.onClick; these only make the rows clickable
        binding.rlDiscount.setOnClickListener { }
        binding.rlGiftCard.setOnClickListener { }
        binding.rlHappyCredit.setOnClickListener { }

        // Runs last, after the listeners are set, so all three rows are in a consistent state
        // before the user can touch them.
        updateDataPoints()
    }

    override fun onStartSwipe(v: View) {
        // Turns off scrolling of the surrounding view so the horizontal swipe is not taken over by
        // it.
        delegate?.disableScroll()
    }

    override fun onEndSwipe(v: View, isConsumed: Boolean) {
        delegate?.enableScroll()

        when {
            // A swipe that is not consumed only turns scrolling back on and leaves the data as it
            // was.
            isConsumed -> {
                when {
                    v.id == binding.rlDiscount.id -> {
                        // Clearing the list makes updateDataPoints fall back to the "Promo Code"
                        // placeholder on its next run.
                        data?.promos = emptyList()
                    }
                    v.id == binding.rlGiftCard.id -> {
                        data?.gift = 0
                    }
                    v.id == binding.rlHappyCredit.id -> {
                        data?.happy = 0
                    }
                }
                delegate?.onDiscountEdit()
            }
        }
    }

    /**
     * The gift card balance is passed as stored, defaulting to 0, while the happy credit balance
     * is converted to Float, defaulting to 0f.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.rlDiscount.id -> {
                delegate?.openPromoCodeView()
            }
            binding.rlGiftCard.id -> {
                delegate?.openGiftCardView(
                    DataManager.currentSession?.user?.giftCardBalance ?: 0)
            }
            binding.rlHappyCredit.id -> {
                delegate?.openHappyCreditView(
                    DataManager.currentSession?.user?.happyCreditBalance?.toFloat() ?: 0f)
            }
        }

        // Called after any click, even one on a row not matched above.
        delegate?.enableScroll()
    }

    /**
     * Only the first promo is shown. Three cases give the placeholder: data is null, promos is
     * null or empty, or the first amount is 0.0 or less. The elvis branches fire only on null,
     * because each non-null block ends in an assignment that returns Unit.
     */
    private fun updateDataPoints() {
        data?.run {
            promos?.firstOrNull()?.run {
                if (amount > 0.0) {
                    binding.txtPromocodeId.alpha = 1f
                    binding.txtPromocodeId.text = promo
                    binding.textViewPromoAmount.text =
                        "-${getFormattedTotal(amount.toDollars())}"
                    binding.rlDiscount.canSwipe = true
                } else {
                    binding.txtPromocodeId.text = "Promo Code"
                    binding.txtPromocodeId.alpha = 0.5f
                    binding.textViewPromoAmount.text = ""
                    binding.rlDiscount.canSwipe = false
                }
            } ?: run {
                binding.txtPromocodeId.text = "Promo Code"
                binding.txtPromocodeId.alpha = 0.5f
                binding.textViewPromoAmount.text = ""
                binding.rlDiscount.canSwipe = false
            }

            if (happy > 0) {
                binding.textViewHappyCreditAmount.text = "-${getFormattedTotal(happy.toDollars())}"
                binding.rlHappyCredit.canSwipe = true
            } else {
                binding.textViewHappyCreditAmount.text = ""
                binding.rlHappyCredit.canSwipe = false
            }

            if (gift > 0) {
                binding.textViewGiftCardAmount.text = "-${getFormattedTotal(gift.toDollars())}"
                binding.rlGiftCard.canSwipe = true
            } else {
                binding.textViewGiftCardAmount.text = ""
                binding.rlGiftCard.canSwipe = false
            }
        } ?: run {
            binding.txtPromocodeId.text = "Promo Code"
            binding.txtPromocodeId.alpha = 0.5f
            binding.textViewPromoAmount.text = ""
            binding.rlDiscount.canSwipe = false
            binding.textViewGiftCardAmount.text = ""
            binding.rlGiftCard.canSwipe = false
            binding.textViewHappyCreditAmount.text = ""
            binding.rlHappyCredit.canSwipe = false
        }
    }
}
