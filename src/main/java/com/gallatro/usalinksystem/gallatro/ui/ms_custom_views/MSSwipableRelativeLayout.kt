package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.PortfolioSwipeDelegate

/**
 * The portfolio's cover image row: a tap opens the image, a long enough left swipe deletes it
 * (unless deleting is turned off), and the portfolio delegate hears when a swipe starts and ends.
 */
class MSSwipableRelativeLayout(context: Context, attrs: AttributeSet) : SwipeableLayout(context, attrs) {

    private var canDelete = true
    private var delegate: PortfolioSwipeDelegate? = null

    init {
        swipeLayoutListener = object : SwipeLayoutListener {
            override fun onStartSwipe(v: View) {
                delegate?.onStartSwipe()
            }

            override fun onEndSwipe(v: View, isConsumed: Boolean) {
                delegate?.onEndSwipe()
                if (isConsumed && canDelete) delegate?.deleteImage(COVER_POSITION)
            }

            override fun onClick(v: View) {
                delegate?.setClickImage(COVER_POSITION)
            }
        }
    }

    fun setCanDelete(canDelete: Boolean) {
        this.canDelete = canDelete
    }

    fun setDelegate(delegate: PortfolioSwipeDelegate) {
        this.delegate = delegate
    }

    companion object {
        private const val COVER_POSITION = 0
    }
}
