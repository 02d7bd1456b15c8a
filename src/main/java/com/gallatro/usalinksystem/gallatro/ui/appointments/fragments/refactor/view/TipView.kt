/*
 * Shows the tip amount from a discount response in a swipeable row and reacts to that row's swipe
 * events. setupView stores the params and arms the row. The delegate's scrolling is switched off
 * when a swipe starts and back on when it ends. A consumed swipe also sets the tip in the stored
 * response to 0 and tells the delegate the discount was edited.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTipBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions.ComponentActions
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeLayoutListener
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars

class TipView : BaseView<TipParams>, SwipeLayoutListener {

    /**
     * Kept from setupView so that onEndSwipe edits the same response object; it is null until
     * setupView runs.
     */
    private var data: TipParams? = null
    private lateinit var binding: FragmentTipBinding

    constructor(context: Context) : super(context) {
        binding = FragmentTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FragmentTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = FragmentTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupView(data: TipParams) {
        this.data = data
        binding.txtTipsAmount.text = data.validDiscountResponse?.tip?.toDollars()?.getFormattedTotal() ?: 0.0.getFormattedTotal()
        binding.rlTip.swipeLayoutListener = this
        // A missing tip or a tip of 0 turns swiping off, so only a positive tip can be swiped
        // away.
        binding.rlTip.canSwipe = (data.validDiscountResponse?.tip ?: 0) > 0
        binding.rlTip.setOnClickListener {
        }
    }

    override fun onStartSwipe(v: View) {
        delegate?.disableScroll()
    }

    override fun onEndSwipe(v: View, isConsumed: Boolean) {
        delegate?.enableScroll()

        if(isConsumed) {
            data!!.validDiscountResponse?.tip = 0
            delegate?.onDiscountEdit()
        }
    }

    override fun onClick(v: View) {
        delegate?.openTipDialog()
    }
}
