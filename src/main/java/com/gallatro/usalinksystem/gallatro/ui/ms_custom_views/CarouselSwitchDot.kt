/*
 * Shows a horizontal row of dot views, one inflated from the dot layout per carousel slot. It
 * marks the current page by giving that page's dot the black drawable and every other dot the gray
 * one. Call setupCarouselLength first, because setCurrentPage indexes into the list that method
 * fills.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CarouselDotBinding
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class CarouselSwitchDot : LinearLayout {
    /**
     * Bindings are kept in the same order their views were added, so a list index matches the
     * dot's position in the row.
     */
    private val carouselDots: ArrayList<CarouselDotBinding> = ArrayList()

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
    }

    /**
     * Old views and bindings are cleared first, so repeated calls rebuild the row instead of
     * adding to it.
     */
    fun setupCarouselLength(length: Int) {
        removeAllViews()
        carouselDots.clear()

        for (i in 0..length) {
            val newDotBinding: CarouselDotBinding = CarouselDotBinding.inflate(LayoutInflater.from(context), this, false)
            addView(newDotBinding.root)
            carouselDots.add(newDotBinding)
        }
    }

    fun setCurrentPage(page: Int) {
        // A page past the last dot returns early and leaves the current highlight unchanged.
        if ((carouselDots.size - 1) < page)
            return

        for (dot in carouselDots) {
            dot.root.background = context.getDrawableCompat(R.drawable.carousel_gray_dot)
        }
        carouselDots[page].root.background = context.getDrawableCompat(R.drawable.carousel_black_dot)
    }
}
