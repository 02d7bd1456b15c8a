/*
 * Builds a collapsible list of past payments and refunds. setupView adds one row per payment to
 * listPmHistory, styles each row by whether it was refunded, then collapses the list. Tapping the
 * title flips the arrow and toggles the list, with isExpanded tracking the current state. On
 * expanding, it asks the delegate to scroll down. The view is only made visible when at least one
 * payment exists.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ApptPaymentsHistoryBinding
import com.gallatro.usalinksystem.gallatro.databinding.IncludePmHistoryItemBinding
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.capitalizeWords
import com.gallatro.usalinksystem.gallatro.utils.collapse
import com.gallatro.usalinksystem.gallatro.utils.expand
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

import org.joda.time.DateTime

class PaymentHistoryView : BaseView<PaymentHistoryParams> {

    /**
     * Inflated with this view as parent and attached at construction, so the layout exists before
     * setupView runs.
     */
    private val binding = ApptPaymentsHistoryBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Starts false to match the collapsed list that setupView ends with; the title click reads and
     * flips it.
     */
    private var isExpanded = false

    override fun setupView(data: PaymentHistoryParams) {
        val payments = data.payments
        // Rows are appended to whatever listPmHistory already holds, and a null list adds nothing.
        payments?.forEachIndexed { index, pm ->
            val itemPmHistory = IncludePmHistoryItemBinding.inflate(LayoutInflater.from(context))
            itemPmHistory.txtCardBrand.text = pm.brand?.capitalizeWords()
            itemPmHistory.txtCardNumber.text = context.getString(R.string.mask_pm, pm.last4)
            itemPmHistory.txtCardExp.text = context.getString(R.string.exp_template, pm.exp_month, pm.exp_year)
            // A null amount is shown as the formatted total of 0.
            itemPmHistory.txtTotal.text = (pm.amount ?: 0).toDollars().getFormattedTotal()

            // created is given in seconds
            val millis = pm.created?.let { it * 1000 }
            // Example: created 1700000000 becomes 1700000000000 ms. If created is null, millis is
            // null and Joda's DateTime treats a null instant as the current time.
            val formatterDate = DateTime(millis).toString("dd/MM/yyyy")
            val formatterHour = DateTime(millis).toString("h:mm a")

            if (pm.isRefunded()) {
                itemPmHistory.imgTransactionState.setImageDrawable(context.getDrawableCompat(R.drawable.ic_plus))
                itemPmHistory.llItem.setBackgroundColor(context.getColorCompat(R.color.appt_gray))
                itemPmHistory.txtDatePaymentTransaction.text = context.getString(R.string.refund_template, formatterDate, formatterHour)
            } else {
                itemPmHistory.imgTransactionState.setImageDrawable(context.getDrawableCompat(R.drawable.ic_check))
                itemPmHistory.llItem.setBackgroundColor(context.getColorCompat(R.color.white))
                itemPmHistory.txtDatePaymentTransaction.text = context.getString(R.string.id_151242, formatterDate, formatterHour)
            }

            // The divider appears only under a non-refunded row that is not last. For three
            // payments where the second is refunded, only the first row shows one.
            itemPmHistory.divider.visibility = if (index != payments.lastIndex && !pm.isRefunded()) VISIBLE else GONE
            binding.listPmHistory.addView(itemPmHistory.root)
        }

        binding.listPmHistory.collapse()

        binding.paymentHistoryTitleLayout.setOnClickListener {
            // Rotation keeps growing by 180 per tap (180, 360, ...), so the arrow alternates
            // between its two orientations.
            binding.imgExpand.rotation = binding.imgExpand.rotation + 180

            if (isExpanded)
                binding.listPmHistory.collapse()
            else
                binding.listPmHistory.expand {
                    delegate?.scrollDown()
                }

            isExpanded = !isExpanded
        }

        // True only for a non-null, non-empty list; otherwise visibility stays as the layout set
        // it.
        if (payments?.isNullOrEmpty() == false) {
            binding.root.visibility = VISIBLE
            binding.imgExpand.visibility = VISIBLE
        }
    }

}
