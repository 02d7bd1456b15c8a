/*
 * Builds a tooltip view from settings chained before createView: a title, which falls back to a
 * default prompt, and whether a cancel button shows. Settings changed after createView do not
 * reach a view already built. Clicks go to the TooltipViewListener; the click lambdas read the
 * field when tapped, so a listener set after createView still receives them.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.gallatro.usalinksystem.gallatro.databinding.TooltipViewBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.TooltipViewListener

class TooltipView {

    private var showCancelButton = false
    private var titleText =
        "Tap on the start of the time you'd like to become available."
    private var tooltipViewListener: TooltipViewListener? = null

    fun setTooltipListener(tooltipViewListener: TooltipViewListener) {
        this.tooltipViewListener = tooltipViewListener
    }

    fun showCancelButton(show: Boolean): TooltipView {
        this.showCancelButton = show
        return this
    }

    fun setTitle(title: String): TooltipView {
        this.titleText = title
        return this
    }

    fun createView(context: Context): TooltipViewBinding {
        val binding = TooltipViewBinding.inflate(LayoutInflater.from(context))
        binding.txt.text = titleText

        binding.apply {
            if (showCancelButton) {
                btnCancel.visibility = View.VISIBLE
            } else {
                btnCancel.visibility = View.GONE
                // Without a cancel button the whole tooltip is the tap target and is removed as a
                // simple tooltip.
                root.setOnClickListener {
                    tooltipViewListener?.removeSimpleTooltip()
                }
            }

            // A gone button receives no taps, so this runs when the button was shown.
            btnCancel.setOnClickListener {
                tooltipViewListener?.removeClosableTooltip()
            }
        }


        return binding
    }
}
