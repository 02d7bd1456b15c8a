/*
 * Shows the ratings a user has received, using a RatingsViewModel shared across the child ratings
 * navigation graph. Once the view exists, it asks the view model to fetch received ratings and
 * collects the loading state while the view is at least STARTED. On Loaded it either fills a
 * recycler view with the reviews or, if the list is null or empty, shows an empty view whose text
 * and button depend on DataManager.isPro.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentReceivedRatingsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.domain.view_model.ratings.LoadingState
import com.gallatro.usalinksystem.gallatro.domain.view_model.ratings.RatingsViewModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ratings.RatingsCommonAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.shareProfile
import kotlinx.coroutines.launch

class ReceivedRatingsFragment : BaseRatingsFragment() {

    private var _binding: FragmentReceivedRatingsBinding? = null
    private val binding get() = _binding

    /**
     * Scoped to the child_ratings_navigation graph, so fragments in that graph get the same
     * instance and its stored lists.
     */
    private val ratingsViewModel: RatingsViewModel by navGraphViewModels(R.id.child_ratings_navigation)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReceivedRatingsBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun loadData() {
        // The fetch is requested before collection starts; the list is read from receivedRatings,
        // and the emitted state only signals when to read it.
        ratingsViewModel.getReceivedRatings()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so a Loaded state may be
            // handled again and the view rebuilt.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ratingsViewModel.receivedLoadingState.collect {
                    // Other states are ignored, so nothing is shown or hidden while loading.
                    if (it == LoadingState.Loaded) {
                        if (ratingsViewModel.receivedRatings.isNullOrEmpty()) {
                            setUpEmptyView()
                        } else {
                            initView(ratingsViewModel.receivedRatings)
                        }
                    }
                }
            }
        }
    }

    private fun setUpEmptyView() {
        binding?.run {
            // Pro users get a button that shares their own profile; other users get one that
            // navigates to the service destination.
            if (DataManager.isPro) {
                receivedEmptyView.emptyViewHelperTxt.text = getString(R.string.id_251290)
                receivedEmptyView.btnStartBooking.text = getString(R.string.id_251105)
                receivedEmptyView.btnStartBooking.setOnClickListener {
                    // Does nothing when there is no session, user or user id.
                    DataManager.currentSession?.user?.userId?.let { userId -> shareProfile(requireContext(), userId) }
                }
            } else {
                receivedEmptyView.emptyViewHelperTxt.text = getString(R.string.id_151113)
                receivedEmptyView.btnStartBooking.text = getString(R.string.id_151069)
                receivedEmptyView.btnStartBooking.setOnClickListener {
                    dashboardActivityDelegate?.navigateTo(R.id.service)
                }
            }
            receivedEmptyView.root.visibility = View.VISIBLE
        }
    }

    private fun initView(reviews: List<UserReview>?) {
        reviews?.let {
            binding?.run {
                recycleViewAllReceivedRatings.setupRecyclerView(false)
                recycleViewAllReceivedRatings.adapter =
                    RatingsCommonAdapter(this@ReceivedRatingsFragment, reviews)
                // Shows the list and hides the empty view, reversing what setUpEmptyView made
                // visible.
                contentScrollView.visibility = View.VISIBLE
                receivedEmptyView.root.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ReceivedRatingsFragment()
    }
}
