/*
 * Inflates a shared divider layout into itself. setupView reads the padding type: WithoutPadding
 * sets the divider's start and end margins to zero, and WithPadding leaves the margins from the
 * layout as they are. Each of the three constructors inflates the layout, so the binding exists
 * before setupView can be called.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.databinding.GenericDividerLayoutBinding

class DividerView : BaseView<DividerPaddingType> {

    private lateinit var binding: GenericDividerLayoutBinding

    constructor(context: Context) : super(context) {
        binding = GenericDividerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = GenericDividerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs,
        defStyle) {
        binding = GenericDividerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupView(data: DividerPaddingType) {
        // Margins are only ever cleared here, so calling setupView with WithPadding after
        // WithoutPadding does not bring the original margins back.
        when (data) {
            DividerPaddingType.WithoutPadding -> {
                // This cast expects the divider's parent to give it margin layout params; any
                // other params type throws ClassCastException.
                val params = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 0
                params.marginEnd = 0
                // The params are assigned back and a layout is requested so the new margins take
                // effect on the next layout pass.
                binding.divider.layoutParams = params
                binding.divider.requestLayout()
            }
            else -> {
            }
        }
    }
}
