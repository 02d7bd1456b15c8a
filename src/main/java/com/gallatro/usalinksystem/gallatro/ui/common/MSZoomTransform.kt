/*
 * A ViewPager2 page transformer. As each page moves away from the centre it shrinks and fades,
 * shifts sideways, and the card inside it gets a different corner radius and elevation. Every page
 * it is used on must contain a `MaterialCardView` with id `cardView_lookbook`. The scale drives
 * both the sideways shift and the fade.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.gallatro.usalinksystem.gallatro.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

private const val MIN_SCALE = 0.95f
private const val MIN_ALPHA = 0.85f

class MSZoomTransform : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        view.apply {
            when {
                // Only alpha is set for far-off pages, so scale and translation keep whatever the
                // last in-range call set.
                position < -1 -> alpha = 0f
                position <= 1 -> {
                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor: Float = max(MIN_SCALE, 1 - abs(position))
                    // With a height of 1000, a width of 500 and a scale of 0.95, vertMargin is 25
                    // and horzMargin is 0.5. translationX is then -12 for a left page and 13 for a
                    // right page.
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth* (1 - scaleFactor) / 50


                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        horzMargin + vertMargin / 2
                    }

                    // If the card is missing, the property writes below fail.
                    val coverView = view.findViewById<MaterialCardView>(R.id.cardView_lookbook)

                    // Scale the page down (between MIN_SCALE and 1)
                    scaleX = scaleFactor
                    scaleY = scaleFactor

                    // Fade the page relative to its size.
                    alpha = (MIN_ALPHA +
                            (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))

                    // Pages to the left round their corners as they leave. At position -0.04 the
                    // radius is 6 and the elevation 3, and from about -0.067 onward the radius is
                    // held at 10. Pages to the right always use 10 and 5, and the centred page
                    // uses 0 and 0.
                    if (position != 0f && position < 0) {
                        val corner = min(150 * abs(position), 10f)
                        coverView.radius = corner
                        coverView.elevation = corner / 2

                    } else if (position > 0) {
                        coverView.radius = 10f
                        coverView.elevation = 5f
                    } else {
                        coverView.radius = 0f
                        coverView.elevation = 0f
                    }
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    alpha = 0f
                }
            }
        }
    }
}
