/*
 * Renders a collapsible amount-paid section: collapsed shows the formatted total, and expanded
 * shows a container of child views. setupView resets it to collapsed, wires the toggle icon and
 * fills the total, while addChildView does not depend on setup having run.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.gallatro.usalinksystem.gallatro.databinding.ApptAmountPaidSectionFragmentBinding
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

class AmountPaidView : BaseView<Double?> {

    var isExpanded: Boolean = false
        set(value) {
            field = value
            binding.run {
                imgExpand.run {
                    // The icon faces by value, so setting the same value twice keeps it in step.
                    rotation = if (value) 180f else 0f
                }
                clContent.isVisible = value
                txtTotal.isVisible = value.not()
            }
        }
    /**
     * The isExpanded initializer writes its backing field directly, so the setter never touches
     * binding before this line runs.
     */
    private val binding = ApptAmountPaidSectionFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    }

    override fun setupView(data: Double?) {
        // Starts collapsed on every setup; the icon faces the collapsed way.
        isExpanded = false

        binding.imgExpand.setOnClickListener {
            isExpanded = !isExpanded
        }

        // A null amount clears the total instead of formatting it.
        binding.txtTotal.text = data?.let {
            getFormattedTotal(it)
        }
    }

    fun addChildView(childView: View) {
        binding.run {
            // Posted, so the child is added on a later pass of the view's message queue, in call
            // order.
            clContent.post {
                clContent.addView(childView)
            }
        }
    }
}
