/*
 * Shows the ratings the current user has given, taking them from a RatingsViewModel that is shared
 * across the child ratings navigation graph. When the view is created, loadData asks the view
 * model to fetch the ratings. It then watches givenLoadingState, and once that reaches Loaded it
 * either fills the list or shows an empty view. The empty view's texts and button action depend on
 * DataManager.isPro. Every view step reads the nullable binding and returns early when it is null.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentGivenRatingsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.domain.view_model.ratings.LoadingState
import com.gallatro.usalinksystem.gallatro.domain.view_model.ratings.RatingsViewModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings.RatingsCommonAdapter
import com.gallatro.usalinksystem.gallatro.utils.shareProfile
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import kotlinx.coroutines.launch

class GivenRatingsFragment : BaseRatingsFragment() {

    private var _binding: FragmentGivenRatingsBinding? = null
    /**
     * Nullable getter, so every caller has to handle a missing view with `binding ?: return`.
     */
    private val binding get() = _binding

    /**
     * Scoped to the child_ratings_navigation graph, so fragments in that graph share one instance
     * while the graph is on the back stack.
     */
    private val ratingsViewModel by navGraphViewModels<RatingsViewModel>(R.id.child_ratings_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGivenRatingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun loadData() {
        // The fetch is requested once per view creation, before collection starts.
        ratingsViewModel.getGivenRatings()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so returning to the screen re-reads the current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ratingsViewModel.givenLoadingState.collect {
                    // Other loading states are ignored, which leaves the views as they were.
                    if (it == LoadingState.Loaded) {
                        // Reads the list from the view model property, not from the flow, and a
                        // null list and an empty list both lead to the empty view.
                        if (!ratingsViewModel.givenRatings.isNullOrEmpty())
                            initView(ratingsViewModel.givenRatings)
                        else
                            setUpEmptyView()
                    }
                }
            }
        }
    }

    private fun setUpEmptyView() {
        with(binding ?: return) {
            if (DataManager.isPro) {
                givenEmptyView.emptyViewHelperTxt.text = getString(com.gallatro.usalinksystem.gallatro.R.string.id_251289)
                givenEmptyView.btnStartBooking.text = getString(com.gallatro.usalinksystem.gallatro.R.string.id_251105)
                givenEmptyView.btnStartBooking.setOnClickListener {
                    // Sharing only happens when the session, user and userId are all non-null;
                    // otherwise the click does nothing.
                    DataManager.currentSession?.user?.userId?.let { shareProfile(requireContext(),
                        it
                    ) }
                }
            } else {
                givenEmptyView.emptyViewSubtitle.text = getString(com.gallatro.usalinksystem.gallatro.R.string.id_151114)
                givenEmptyView.emptyViewHelperTxt.text = getString(com.gallatro.usalinksystem.gallatro.R.string.id_151115)
                givenEmptyView.btnStartBooking.text = getString(com.gallatro.usalinksystem.gallatro.R.string.id_151069)
                givenEmptyView.btnStartBooking.setOnClickListener({
                    // When the delegate is null, the click does nothing.
                    dashboardActivityDelegate?.navigateTo(R.id.service)
                })
            }
            givenEmptyView.root.isVisible = true
        }
    }

    private fun initView(reviews: List<UserReview>?) {
        if (reviews == null) return
        with(binding ?: return) {
            recycleViewAllGivenRatings.setupRecyclerView(false)
            recycleViewAllGivenRatings.adapter = RatingsCommonAdapter(
                this@GivenRatingsFragment,
                reviews, ReviewType.Given().id
            )
            // Hides any empty view left from an earlier emission.
            givenEmptyView.root.isVisible = false
            contentScrollView.isVisible = true
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = GivenRatingsFragment()

    }
}
