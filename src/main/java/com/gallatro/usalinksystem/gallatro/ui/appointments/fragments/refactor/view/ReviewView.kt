/*
 * Picks one review state from ReviewParams and fills a title and a subtitle, and sometimes a
 * ratings block. setupView goes through renderTitle, which splits on whether the viewer is a pro,
 * and each side then checks who has written a review. Only the branches that show the other
 * party's review call renderRatings. The other branches only set text, or hide the title and
 * subtitle.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentReviewBinding
import com.gallatro.usalinksystem.gallatro.databinding.ReviewItemLayoutBinding

class ReviewView : BaseView<ReviewParams> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val binding = FragmentReviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    override fun setupView(data: ReviewParams) {
        renderTitle(data)
    }

    private fun renderTitle(data: ReviewParams) {
        with(data) {
            // Only isPro == true takes the pro path; false and null both go to the client path.
            if (isPro == true) {
                setupReviewForPro(data)
            } else {
                setupReviewForClient(data)
            }
        }
    }

    private fun setupReviewForClient(data : ReviewParams) {
        with(data) {
            // The flags are checked in order, so when both are true the pro's review is shown.
            // Example: isPro null and isReviewFromPro true leads to renderReviewForClient.
            if (isReviewFromPro == true) {
                renderReviewForClient(data)
            } else if (isReviewFromClient == true) {
                renderReviewSend()
            } else {
                renderReviewNeeded()
            }
        }
    }

    private fun setupReviewForPro(data: ReviewParams) {
        with(data) {
            // For a pro, a client's review wins over the pro's own. When only the pro has
            // reviewed, the title and subtitle are hidden and nothing else is set.
            if (isReviewFromClient == true) {
                renderReviewForPro(data)
            } else if (isReviewFromPro == true) {
                binding.title.visibility = GONE
                binding.subTitle.visibility = GONE
            } else {
                renderReviewNeeded()
            }
        }
    }

    private fun renderRatings(data: ReviewParams) {
        with (binding) {
            // A missing review or a missing rating falls back to 0.
            averageRating.rating = data.review?.rating ?: 0.0f
            // One row is inflated for each detail and appended to llRatings. Rows are never
            // removed, so rendering the same review twice shows every row twice.
            data.review?.details?.forEach { details ->
                val ratingItem = ReviewItemLayoutBinding.inflate(LayoutInflater.from(context))
                ratingItem.apply {
                    title.text = details.review
                    ratingbar.rating = details.rating ?: 0.0f
                    ratingBarLayout.gravity = Gravity.END
                    binding.llRatings.addView(root)
                }
            }
            // The rating block is hidden only when there is no review at all; a review with null
            // details still shows its average.
            ratingLayout.visibility = if (data.review == null) GONE else VISIBLE
        }
    }

    private fun renderReviewSend() {
        binding.apply {
            title.text =  context.getString(R.string.thank_for_feedback)
            subTitle.text =  context.getString(R.string.review_will_be_visible)
        }
    }

    private fun renderReviewNeeded() {
        binding.apply {
            title.text = context.getString(R.string.review_your_experience)
            subTitle.text = context.getString(R.string.finalize_notify_third_subtitle)
        }
    }

    private fun renderReviewForPro(data: ReviewParams) {
        binding.apply {
            title.text = context.getString(R.string.you_have_a_new_review)
            subTitle.text = context.getString(R.string.how_pro_is_rated, data.name)
        }
        renderRatings(data)
    }

    private fun renderReviewForClient(data: ReviewParams) {
        binding.apply {
            title.text = context.getString(R.string.you_have_a_new_review)
            subTitle.text = context.getString(R.string.how_pro_is_rated, data.name)
        }
        renderRatings(data)
    }
}
