/*
 * Displays a saved credit card (brand, last four digits, expiry) or, when there is none, a
 * placeholder, and forwards taps on the edit button to a caller-supplied Listener. Each
 * constructor inflates the binding and wires the edit button. The click reads listener at tap
 * time, so it can be assigned after construction, and taps are dropped while it is null.
 * setupPaymentMethod can be called repeatedly to switch between the card and placeholder states.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.gallatro.usalinksystem.gallatro.databinding.PaymentMethodBinding
import com.gallatro.usalinksystem.gallatro.domain.models.CreditCard
import com.gallatro.usalinksystem.gallatro.utils.last4

import kotlin.properties.Delegates

class PaymentMethodView : FrameLayout {

    private var binding: PaymentMethodBinding by Delegates.notNull()
    var listener: Listener? = null

    constructor(context: Context) : super(context) {
        binding =
            PaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
        binding.buttonEditPm.setOnClickListener {
            listener?.onClickEditPaymentMethod()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding =
            PaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
        binding.buttonEditPm.setOnClickListener {
            listener?.onClickEditPaymentMethod()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding =
            PaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
        binding.buttonEditPm.setOnClickListener {
            listener?.onClickEditPaymentMethod()
        }
    }

    fun setupPaymentMethod(paymentMethod: CreditCard?) {
        // Exactly one of the card layout and the placeholder is visible: a null card shows
        // viewNoPm and hides layout1, a non-null card does the reverse.
        binding.layout1.visibility = if(paymentMethod != null) View.VISIBLE else View.GONE
        binding.viewNoPm.visibility = if(paymentMethod == null) View.VISIBLE else View.GONE

        // Card text is written only for a non-null card, so on null the previous text stays inside
        // the now-hidden layout. Expiry is month and year joined with a slash, with no padding
        // added here.
        paymentMethod?.let {
            binding.textViewCardBrand.text = paymentMethod.brand
            binding.textViewCardNumber.text = paymentMethod.last4()
            binding.textViewCardExpiration.text = "${paymentMethod.expMonth}/${paymentMethod.expYear}"
        }
    }

    interface Listener {
        fun onClickEditPaymentMethod()
    }
}
