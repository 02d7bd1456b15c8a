/*
 * A container section with no data of its own; its setupView does nothing, and callers fill it
 * through addChildView.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.FragmentApptBalanceBinding

class BalanceView : BaseView<Unit> {

    private val binding = FragmentApptBalanceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    }

    override fun setupView(data: Unit) {

    }

    fun addChildView(childView: View) {
        // Posted, so the child is added on a later pass of the root's message queue, in call
        // order.
        binding.root.post {
            binding.root.addView(childView)
        }
    }
}
