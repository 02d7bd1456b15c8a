/*
 * Shows the formatted total and, only when a positive discount amount exists, a second row holding
 * that amount, using the inflated FragmentTotalApptBinding layout.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTotalApptBinding
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

class TotalView : BaseView<TotalParams> {

    private val binding: FragmentTotalApptBinding

    constructor(context: Context) : super(context) {
        binding = FragmentTotalApptBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FragmentTotalApptBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = FragmentTotalApptBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupView(data: TotalParams) {
        binding.textViewTotal.text = data.total.getFormattedTotal()
        // Null counts as 0.0, so discountDollars 5.0 shows the row, while null or 0.0 hides it
        // with GONE and frees its space.
        binding.linearLayoutAmountDue.visibility = if ((data.discountDollars ?: 0.0) > 0.0) View.VISIBLE else View.GONE
        // Set even when the row is hidden; a null discount leaves this text null through the safe
        // call.
        binding.textViewDue.text = data.discountDollars?.getFormattedTotal()
    }
}
