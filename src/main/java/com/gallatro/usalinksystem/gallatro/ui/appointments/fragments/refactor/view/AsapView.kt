/*
 * Displays the ASAP surcharge section from AsapParams, filling in the price text and dimming the
 * section when it is marked inactive.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gallatro.usalinksystem.gallatro.databinding.FragmentApptAsapBinding

class AsapView : BaseView<AsapParams> {

    private val binding = FragmentApptAsapBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    }

    override fun setupView(data: AsapParams) {

        with(binding) {
            // A null surcharge shows the literal text "Value" instead.
            if (data.asapSurcharge != null) {
                txtAsapPrice.text = data.asapSurcharge
            } else {
                txtAsapPrice.text = "Value"
            }

            // Only true dims the section to 40% opacity; false and null leave alpha as it already
            // is.
            if (data.isInactive == true) {
                root.alpha = .4f
            }
        }
    }
}
