/*
 * Shows a user's statistics screen: a first container holding a badges or earnings fragment, plus
 * ratings, strikes and bookings sections whose taps lead to other navigation destinations.
 * onCreate copies the pro flag and an optional destination id from the arguments into
 * statsViewModel. onViewCreated then either forwards at once to that destination, or builds the
 * views, starts the flow collectors and asks the view model for statistics. The collectors run
 * while the view lifecycle is at least STARTED and fill the sections through setReviews,
 * setStrikes and setBookings. Every navigation goes through navigateTo, onClick or
 * dashboardActivityDelegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAllStatsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserStatistics
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.BookingsCategoryView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning.StatsEarningFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.ReviewType
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.setFragmentForContainer
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.launch

class AllStatsFragment : StatsBaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroy; outside that span binding yields null, which
     * is why every view access here goes through a safe call.
     */
    private var _binding: FragmentAllStatsBinding? = null
    internal val binding get() = _binding

    override fun getClassName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The pro flag is taken from the arguments only while the view model has none, so a
            // value already held there is kept; destId is overwritten each time, and its default 0
            // means no forwarding.
            if (statsViewModel.isProProfile == null) statsViewModel.isProProfile =
                it.getBoolean("isProStatsView", false)
            statsViewModel.destId = it.getInt("destId", 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Restores the activity's bottom bar when this screen goes away; with no delegate nothing
        // happens.
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAllStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-zero destId forwards straight to that destination and is then reset to 0, so
        // coming back here later shows this screen instead of forwarding again; in that branch no
        // views are set up and no statistics are requested.
        if (statsViewModel.destId != 0) {
            findNavController().navigateWithAnimation(statsViewModel.destId)
            statsViewModel.destId = 0
        } else {
            binding?.apply {
                initToolbar()
                setupDataHandlers()
                setFirstContainer()

                // A null pro flag counts as not pro, the same test used for every pro branch in
                // this class.
                if (statsViewModel.isProProfile == true) {
                    groupFirstContainer.txtStatsTitle.text =
                        getString(R.string.stats_title_earnings)
                } else {
                    groupFirstContainer.txtStatsTitle.text =
                        getString(R.string.id_151071)
                }

                groupRatings.txtStatsTitle.text = getString(R.string.id_151074)
                groupStrikes.txtStatsTitle.text = getString(R.string.id_151080)
                groupBookings.txtStatsTitle.text = getString(R.string.bookings)
                groupRatings.root.setOnClickListener(this@AllStatsFragment)
                groupStrikes.root.setOnClickListener(this@AllStatsFragment)
                groupFirstContainer.root.setOnClickListener(this@AllStatsFragment)
                groupBookings.root.setOnClickListener(this@AllStatsFragment)
                // Mirrors the first-group branch of onClick, but uses the navigation action for
                // the pro case rather than the destination id.
                allStatsFirstContainer.setOnClickListener {
                    if (statsViewModel.isProProfile == true) {
                        navigateTo(R.id.action_allStatsFragment_to_earningDetailsFragment)
                    } else {
                        navigateTo(R.id.profileBadgesFragment)
                    }
                }
            }
            statsViewModel.getUserStatistics()
        }

    }

    /**
     * Builds one bundle for every target; the pro flag is added only when true. Example: a pro
     * user tapping the given-ratings row sends isProStatsView=true and
     * reviewType=ReviewType.Given().id to ratingsAllFragment.
     */
    override fun onClick(v: View) {
        val bundle = bundleOf()
        if (statsViewModel.isProProfile == true) {
            bundle.putBoolean("isProStatsView", true)
        }
        // unknown ids fall back to the ratings screen
        val destId = when (v.id) {
            R.id.group_first_container -> {
                if (statsViewModel.isProProfile == true) R.id.earningDetailsFragment
                else R.id.profileBadgesFragment
            }

            R.id.rating_received_item -> {
                bundle.putInt("reviewType", ReviewType.Received().id)
                R.id.ratingsAllFragment
            }

            R.id.rating_given_item -> {
                bundle.putInt("reviewType", ReviewType.Given().id)
                R.id.ratingsAllFragment
            }

            R.id.group_ratings -> {
                bundle.putInt("reviewType", R.id.allStatsFragment)
                R.id.ratingsAllFragment
            }

            R.id.group_strikes -> {
                R.id.profileStrikesFragment
            }

            R.id.group_bookings -> {
                R.id.mainBookingFragment
            }

            else -> R.id.ratingsAllFragment
        }
        // The bundle is never null here, so navigateTo always takes its argument form.
        navigateTo(destId, bundle)
    }

    private fun initToolbar() {
        // The close item pops this screen off the back stack; returning true marks the click as
        // handled.
        binding?.allStatsToolbar?.menu?.findItem(R.id.close_btn)
            ?.setOnMenuItemClickListener {
                findNavController().popBackStack()
                return@setOnMenuItemClickListener true
            }
    }

    private fun setupDataHandlers() {
        // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
        // relaunches them when it returns, so the UI is only touched while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                /*StatsEarning*/
                launch {
                    statsViewModel.earningData.collect {
                        binding?.apply {
                            // With no earnings data the first group loses its click listener,
                            // chevron and background so it no longer looks tappable; the earnings
                            // fragment is still placed in the container either way.
                            if (it == null || it.isEmpty()) {
                                groupFirstContainer.root.setOnClickListener(null)
                                groupFirstContainer.imgDisclosure.visibility = View.GONE
                                groupFirstContainer.root.background = null
                            }
                            setFragmentForContainer(
                                allStatsFirstContainer.id,
                                StatsEarningFragment::class.java
                            )
                        }
                    }
                }

                /*Reviews, strikes and bookings*/
                launch {
                    // Null statistics are skipped; a non-null value refills all three sections and
                    // fades the scroll view to full opacity.
                    statsViewModel.userStatistics.collect { userStat ->
                        userStat?.let {
                            binding?.apply {
                                setReviews(it)
                                setStrikes(it)
                                setBookings(it)
                                containerScrollView.animate().alpha(1f)
                            }
                        }
                    }
                }

                /*Error handling*/
                launch {
                    // errorMsg carries a string resource id that is resolved and shown as a toast;
                    // null is ignored.
                    statsViewModel.errorMsg.collect {
                        it?.let { msg ->
                            getString(msg).toastMe()
                        }
                    }
                }
            }
        }
    }


    /**
     * A non-pro profile (null included) gets the badges fragment with isAllStats=true at once; a
     * pro profile only requests earnings years, and the earningData collector then puts the
     * earnings fragment in the same container.
     */
    private fun setFirstContainer() {
        binding?.apply {
            //if NOT PRO
            if (statsViewModel.isProProfile != true) {
                setFragmentForContainer(
                    allStatsFirstContainer.id,
                    ProfileBadgesFragment::class.java,
                    bundleOf("isAllStats" to true)
                )
            } else {
                statsViewModel.getEarningsYearsData()
            }
        }
    }

    internal fun setReviews(userStat: UserStatistics) {
        binding?.apply {
            // If the weak context is gone, nothing in this section is updated.
            weakContext?.get()?.let {
                ratingReceivedItem.ratingTitle.text = it.getString(R.string.id_151075)
                ratingReceivedItem.ratingCount.text = userStat.receivedReviews.toString()
                ratingReceivedItem.root.setOnClickListener(this@AllStatsFragment)

                ratingGivenItem.ratingTitle.text = it.getString(R.string.id_151077)
                ratingGivenItem.ratingCount.text = userStat.givenReviews.toString()
                ratingGivenItem.root.setOnClickListener(this@AllStatsFragment)
                // For pro profiles the star layouts are shown; Float.toString renders them as
                // "4.0" and "5.0".
                if (statsViewModel.isProProfile == true) {
                    // star values are fixed
                    ratingReceivedItem.apply {
                        singleStarRatingLayout.visibility = View.VISIBLE
                        txtStarRating.text = 4.0f.toString()
                    }
                    ratingGivenItem.apply {
                        singleStarRatingLayout.visibility = View.VISIBLE
                        txtStarRating.text = 5.0f.toString()
                    }
                }

            }
        }
    }

    internal fun setStrikes(userStat: UserStatistics) {
        binding?.apply {
            weakContext?.get()?.let {
                strikeAllInfo.text = it.getString(R.string.id_151226)
                // Strike rows have their chevrons hidden because no click listener is set on them.
                strikesStatisticsIncludeActive.actionChevron.visibility = View.GONE
                strikesStatisticsIncludeForgiven.actionChevron.visibility = View.GONE
                //if 0 strikes whole section hidden
                if (userStat.strikesActive + userStat.strikesForgiven == 0) {
                    dividerStrike1.visibility = View.GONE
                    dividerStrike2.visibility = View.GONE
                    strikesStatisticsIncludeActive.root.visibility = View.GONE
                    strikesStatisticsIncludeForgiven.root.visibility = View.GONE
                } else {
                    dividerStrike1.visibility = View.VISIBLE
                    dividerStrike2.visibility = View.VISIBLE
                    strikesStatisticsIncludeActive.root.visibility = View.VISIBLE
                    strikesStatisticsIncludeForgiven.root.visibility = View.VISIBLE
                    strikesStatisticsIncludeActive.apply {
                        ratingTitle.text = it.getString(R.string.id_151223)
                        ratingCount.text = userStat.strikesActive.toString()
                    }
                    strikesStatisticsIncludeForgiven.apply {
                        ratingTitle.text = it.getString(R.string.id_151227)
                        ratingCount.text = userStat.strikesForgiven.toString()
                    }

                }
            }
        }
    }

    internal fun setBookings(userStats: UserStatistics) {
        binding?.apply {
            weakContext?.get()?.let {
                //requested btn
                bookingStatsTableInclude.bookingRequestedCount.text =
                    userStats.requested.toString()

                // The requested button passes the "Requested" label and its count, so a count of 0
                // opens the empty-category screen.
                bookingStatsTableInclude.btnRequestedBooking.setOnClickListener {
                    bookingsNavigate("Requested", userStats.requested)
                }
                // bookingCategories
                BookingsCategoryView().renderBookingCategories(
                    it,
                    bookingStatsTableInclude.includeBookingCategories,
                    userStats.mapStatisticData()
                ) { category, sum ->
                    bookingsNavigate(category, sum)
                }
            }
        }
    }

    /**
     * The count only decides the route: 0 opens the empty-category screen with the category name,
     * any other value has the activity delegate navigate to appointment_auth, with the category
     * and count not passed on.
     */
    private fun bookingsNavigate(category: String, count: Int) {
        if (count == 0) {
            navigateTo(
                R.id.action_allStatsFragment_to_emptyBookingsCategoryFragment,
                bundleOf("categoryName" to category)
            )
        } else {
            dashboardActivityDelegate?.navigateTo(R.id.appointment_auth)
        }
    }

    private fun navigateTo(id: Int, params: Bundle? = null) {

        // A null params bundle uses the argument-free form of navigateWithAnimation.
        params?.let { findNavController().navigateWithAnimation(id, it) }
            ?: run {
                findNavController().navigateWithAnimation(id)
            }
    }


}
