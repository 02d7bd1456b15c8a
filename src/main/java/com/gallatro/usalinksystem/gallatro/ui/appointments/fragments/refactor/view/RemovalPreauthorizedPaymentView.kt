/*
 * Shows a footer with a formatted preauthorized amount and makes the layout visible only when the
 * amount is positive.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.RemovalPreauthorizedPaymentLayoutBinding
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

class RemovalPreauthorizedPaymentView : BaseView<Double?> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val binding = RemovalPreauthorizedPaymentLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    override fun setupView(data: Double?) {
        data.apply {
            // Null, zero or negative amounts change nothing, so the text and visibility set by the
            // layout or an earlier call stay in place. For example, 0.0 leaves the view as it was,
            // while 25.0 fills the footer with getFormattedTotal(25.0) and makes the root visible.
            if (data != null && data > 0) {
                binding.txtFooter.text = context.getString(R.string.id_151244, getFormattedTotal(data))
                binding.root.visibility = VISIBLE
            }
        }
    }
}
