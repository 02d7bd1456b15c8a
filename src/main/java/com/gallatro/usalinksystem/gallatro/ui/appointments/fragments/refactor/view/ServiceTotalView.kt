/*
 * Shows a titled total amount built from ServiceTotalParams. setupView fills in the title and
 * amount and dims the row when it is inactive. It then calls setTotalType, which moves the title
 * with a ConstraintSet. The binding is inflated once, at construction, and attached to this view,
 * so every later call edits the same child views.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ServiceTotalAmountLayoutBinding
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal

class ServiceTotalView : BaseView<ServiceTotalParams> {
    private val binding = ServiceTotalAmountLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setupView(data: ServiceTotalParams) {
        binding.totalTitle.text = context.getString(data.totalTitle ?: R.string.total)
        // A null isInactive counts as active, and an inactive row is drawn at 40% opacity.
        if (data.isInactive == true) binding.root.alpha = 0.4f
        // A non-null priceTag wins over total, and a null total is formatted as 0.0.
        if (data.priceTag == null) binding.txtTotal.text = (data.total ?: 0.0).getFormattedTotal() else binding.txtTotal.text = data.priceTag

        // Only AmountPaid changes the caps setting; the other types keep whatever the layout sets.
        if (data.totalType == TotalType.AmountPaid) binding.totalTitle.isAllCaps = false

        setTotalType(data.totalType)
    }

    private fun setTotalType(type: TotalType) {

        val parentView: ConstraintLayout = binding.parentView
        val set = ConstraintSet()
        // Cloning starts from the layout's current constraints, so only the title's anchors below
        // change.
        set.clone(parentView)
        // The old start anchor is cleared so that the Total case can set it again.
        set.clear(binding.totalTitle.id, ConstraintSet.START)
        set.connect(binding.totalTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

        // With Total the title is pinned to the parent's start; any other type adds no horizontal
        // anchor here.
        if (type == TotalType.Total) {
            set.connect(
                binding.totalTitle.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        }
        // amount due / paid: the title sits right before the amount
        else if (type == TotalType.AmountDue || type == TotalType.AmountPaid) {
            set.connect(
                binding.totalTitle.id,
                ConstraintSet.END,
                binding.txtTotal.id,
                ConstraintSet.START
            )
        }

        // The ConstraintSet only holds edits, and nothing moves until it is applied to the parent.
        set.applyTo(parentView)

    }
}
