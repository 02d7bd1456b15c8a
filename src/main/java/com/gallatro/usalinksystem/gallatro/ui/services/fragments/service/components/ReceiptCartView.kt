/*
 * Builds a receipt with one inflated row per service, showing name, line amount and quantity times
 * unit price, then a total that is raised by 20% for ASAP bookings. The subtotal and fee rows are
 * shown only in that case. setupView appends rows to layoutServices without clearing it, so
 * callers should call removeItems before setting it up again or the rows would repeat. Each
 * constructor inflates the binding and sets full-width, wrap-content params.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.gallatro.usalinksystem.gallatro.databinding.ViewCartReceiptBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewCartReceiptServiceItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

import kotlin.properties.Delegates

class ReceiptCartView : FrameLayout {

    private var binding: ViewCartReceiptBinding by Delegates.notNull()

    constructor(context: Context) : super(context) {
        binding =
            ViewCartReceiptBinding.inflate(LayoutInflater.from(context), this, true)
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding =
            ViewCartReceiptBinding.inflate(LayoutInflater.from(context), this, true)
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding =
            ViewCartReceiptBinding.inflate(LayoutInflater.from(context), this, true)
        this.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setupView(services: List<ProRegServiceModel>, isAsap: Boolean) {
        binding.layoutAsapFee.visibility = if (isAsap) View.VISIBLE else View.GONE
        binding.layoutSubtotal.visibility = if (isAsap) View.VISIBLE else View.GONE
        // Inflating with attach set to true adds each row to layoutServices in list order. An
        // empty list adds no rows and yields a total of 0.
        services.forEach {
            val itemServiceBinding = ViewCartReceiptServiceItemBinding.inflate(
                LayoutInflater.from(context),
                binding.layoutServices,
                true
            )
            itemServiceBinding.textViewService.text = it.name
            itemServiceBinding.textViewAmount.text = getFormattedTotal(it.amount())
            itemServiceBinding.textViewPrice.text = "${it.quantity} x ${getFormattedTotal(it.mPrice)}"
        }
        // ASAP bookings add a 20% fee on top of the subtotal
        var percent = 1f
        if (isAsap) {
            percent = 1.2f
        }
        var total = 0.0
        var subTotal = 0.0
        services.forEach {
            subTotal += it.amount()
        }
        services.forEach {
            total += it.amount()
        }
        // Example: amounts 50 and 30 with ASAP give subTotal 80 and total 80 × 1.2 ≈ 96, since the
        // Float 1.2f widens to a Double just above 1.2. Without ASAP the total stays 80.
        total *= percent

        binding.textViewTotal.text = getFormattedTotal(total)
        if (isAsap) {
            binding.textViewSubtotal.text = getFormattedTotal(subTotal)
            // The fee is derived as total minus subTotal, about 16 in the example above. Outside
            // ASAP these texts are left untouched because their rows are hidden.
            binding.textViewAsapFee.text = getFormattedTotal(total - subTotal)
        }
    }

    /**
     * Clears every service row added by setupView, while the total, subtotal and fee texts keep
     * their last values until the next setupView.
     */
    fun removeItems() {
        binding.layoutServices.removeAllViews()
    }

}
