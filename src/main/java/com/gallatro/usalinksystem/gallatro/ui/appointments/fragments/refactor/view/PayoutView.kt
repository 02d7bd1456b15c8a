/*
 * Renders one payout as a row with a colored status dot, a status label and the amount formatted
 * as a dollar total, and sends taps on the row to the delegate inherited from BaseView. setupView
 * can be called again with new data. Each call overwrites the dot color, the price text and the
 * click listener, but it changes the status label only when a status is present.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Payout
import com.gallatro.usalinksystem.gallatro.domain.models.PayoutStatus
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.toDollars

class PayoutView : BaseView<Payout> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Property initializers run after whichever super constructor was chosen, so in all three
     * constructors inflating with attachToRoot true adds the layout as this view's child.
     */
    private val binding = FragmentPayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun setupView(data: Payout) {
        data.status.apply {
            // Statuses are compared with ==, so a null status matches no branch and falls to the
            // else case, which gives the same red dot as Failed.
            when {
                this == PayoutStatus.Deposited -> {
                    binding.imageviewDot.setCardBackgroundColor(
                        this@PayoutView.context.getColorCompat(R.color.green_ms)
                    )
                }
                this == PayoutStatus.Failed -> {
                    binding.imageviewDot.setCardBackgroundColor(
                        this@PayoutView.context.getColorCompat(R.color.red_ms)
                    )
                }
                // Processing and AwaitingClientCheckout share the yellow dot.
                this == PayoutStatus.Processing || this == PayoutStatus.AwaitingClientCheckout -> {
                    binding.imageviewDot.setCardBackgroundColor(
                        this@PayoutView.context.getColorCompat(R.color.yellow_ms)
                    )
                }
                this == PayoutStatus.ReadyForReview -> {
                    binding.imageviewDot.setCardBackgroundColor(
                        this@PayoutView.context.getColorCompat(R.color.black)
                    )
                }
                else -> {
                    binding.imageviewDot.setCardBackgroundColor(
                        this@PayoutView.context.getColorCompat(R.color.red_ms)
                    )
                }
            }
        }
        // A null status leaves the label text as the layout or an earlier call left it.
        data.status?.let {
            binding.textviewPayoutStatus.text = context.getString(it.name)
        }
        binding.textviewPayoutPrice.text = data.amount?.run {
            getFormattedTotal(toDollars())
        } ?: ""

        // The listener is replaced on every call, and a tap does nothing while no delegate is set.
        binding.linearLayoutPayout.setOnClickListener {
            delegate?.openPayoutDialog()
        }
    }
}
