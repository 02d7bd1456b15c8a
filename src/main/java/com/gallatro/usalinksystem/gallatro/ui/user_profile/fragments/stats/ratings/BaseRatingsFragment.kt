/*
 * Forwards rating taps from subclasses, with their review type, to a listener found on the parent
 * of the parent fragment. If that fragment does not implement RatingAllFragmentListener, taps are
 * ignored.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import android.content.Context
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment

abstract class BaseRatingsFragment : BaseFragment(), RatingsDelegate {

    override fun getClassName(): String {
        return javaClass.simpleName
    }

    private var ratingAllListener: RatingAllFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireParentFragment throws when not nested in a fragment, so subclasses must be hosted
        // inside one.
        if (requireParentFragment().parentFragment is RatingAllFragmentListener) {
            ratingAllListener = requireParentFragment().parentFragment as RatingAllFragmentListener
        }
    }

    override fun onRatingClick(review: UserReview, reviewType: Int) {
        ratingAllListener?.onClickToRatingDetails(review, reviewType)
    }

}
