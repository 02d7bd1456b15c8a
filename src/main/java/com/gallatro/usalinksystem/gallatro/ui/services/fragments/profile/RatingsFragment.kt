/*
 * Shows a pro's received ratings as one scrolling list split into sections. The pro id is read
 * from the arguments in onCreate, and once the view exists the toolbar close item and the list are
 * set up. The list is built inside the callback of DataManager.getProReviewsData. Reviews are
 * split into this year's reviews and older ones grouped by year, and each section gets its own
 * ReceiveRatingAdapter, joined in a ConcatAdapter. Tapping a rating calls onRatingClick, which
 * opens the detail screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.ProRatingsLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings.received.ReceiveRatingAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.RatingsDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import org.joda.time.DateTime

class RatingsFragment : BaseFragment(), RatingsDelegate {

    private var _binding: ProRatingsLayoutBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var proId: String? = null

    companion object {
        @JvmStatic
        fun newInstance() = RatingsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "proId" argument this stays null, so initAdapter loads nothing and the layout
        // stays as inflated.
        proId = arguments?.getString("proId", null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom bar is hidden again after returning from the detail
        // screen; a null delegate does nothing.
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProRatingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getClassName() = this.javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps touch binding, so they must run after onCreateView.
        initToolbar()
        initAdapter()
    }

    override fun onRatingClick(review: UserReview, reviewType: Int) {
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
        // UserReview must be a type it accepts.
        findNavController().navigateWithAnimation(
            R.id.userRatingDetailFragment,
            bundleOf(
                Pair("isServicesGraph", true),
                Pair("userReview", review),
                Pair("reviewType", reviewType),
            )
        )
    }

    private fun initAdapter() {
        proId?.let {
            DataManager.getProReviewsData(it) { response ->
                if (response is Success<*>) {
                    // A null or empty list skips all setup, leaving the empty-rating view in
                    // place.
                    val reviews = response.responseValue as List<UserReview>?
                    if (!reviews.isNullOrEmpty()) {
                        val newList = reviews.filter { review ->
                            val date = DateTime(review.createdAt ?: 0)
                            date.year == DateTime.now().year
                        }
                        // Reviews dated after the current year match neither filter and appear
                        // only in the header. groupBy keeps keys in the order each year first
                        // appears, so reviews from 2021, 2019 and 2021 give a 2021 section with
                        // two reviews, then a 2019 section.
                        val oldList = reviews.filter { review ->
                            val date = DateTime(review.createdAt ?: 0)
                            date.year < DateTime.now().year
                        }.groupBy { review ->
                            val date = DateTime(review.createdAt ?: 0)
                            date.year
                        }

                        // Adapters show in the order they are added: header, current year, one per
                        // older year, then footer.
                        val adapters = mutableListOf<ReceiveRatingAdapter>()

                        // Header with all ratings
                        adapters.add(
                            ReceiveRatingAdapter(
                                this,
                                ReceiveRatingAdapter.Layout.Header,
                                reviews = reviews
                            )
                        )
                        // Current year ratings
                        adapters.add(
                            ReceiveRatingAdapter(
                                this,
                                ReceiveRatingAdapter.Layout.Current,
                                reviews = newList
                            )
                        )
                        // Old Year Ratings
                        oldList.keys.forEach {
                            adapters.add(
                                ReceiveRatingAdapter(
                                    this,
                                    ReceiveRatingAdapter.Layout.Old,
                                    reviews = oldList[it]
                                )
                            )
                        }
                        // Footer
                        adapters.add(
                            ReceiveRatingAdapter(
                                this,
                                ReceiveRatingAdapter.Layout.Footer,
                                isProRating = true
                            )
                        )

                        binding.proRatingAdapter.setupRecyclerView(false)
                        // ConcatAdapter shows the adapters back to back in one RecyclerView.
                        binding.proRatingAdapter.adapter = ConcatAdapter(adapters.toList())
                        binding.proRatingAdapter.visibility = View.VISIBLE
                        // The empty view is hidden only here, after the list has been filled.
                        binding.emptyRatingViewLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        binding.ratingsToolbar.menu.findItem(R.id.close_btn)
            .setOnMenuItemClickListener {
                // Returning true marks the menu click as handled.
                findNavController().popBackStack()
                true
            }
    }
}
