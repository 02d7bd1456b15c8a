/*
 * Hosts an inflated receipt layout and lets callers append child views to its root; setupView
 * takes Unit and does nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.ReceiptFragmentLayoutBinding
import kotlin.Unit

class ReceiptView : BaseView<Unit>{
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val binding: ReceiptFragmentLayoutBinding = ReceiptFragmentLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    override fun setupView(data: Unit) {}

    /**
     * The add is posted to the root's message queue, so the child is attached on a later pass of
     * the UI thread rather than during this call, and posted adds run in the order they were made.
     */
    fun addChildView(childView: View) {
        binding.root.post {
            binding.root.addView(childView)
        }
    }
}
