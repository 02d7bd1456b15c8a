/*
 * Loads the user's booking statistics and shows either an empty state or a table of booking
 * categories. onViewCreated wires the toolbar, resets statsViewModel.destId to 0 and asks
 * DataManager for statistics. The callback shows the empty view when the requested count is 0 or
 * missing, and otherwise fills the table. Every tap on a category or on the requested row goes
 * through bookingsNavigate. It sends zero-count categories to EmptyBookingsCategoryFragment with
 * the category name, and all others to the appointment destination through
 * dashboardActivityDelegate.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentMainBookingBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserStatistics
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.BookingsCategoryView
import com.gallatro.usalinksystem.gallatro.utils.log
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.shareProfile

class MainBookingFragment : StatsBaseFragment() {
    private var _binding: FragmentMainBookingBinding? = null
    private val binding get() = _binding!!

    /**
     * Returns the runtime class's simple name, so a subclass reports its own name rather than this
     * one.
     */
    override fun getClassName(): String = javaClass.simpleName
    /**
     * Read from the arguments in onCreate; stays false when the arguments or the key are absent.
     */
    private var isProStatsView = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isProStatsView = it.getBoolean("isProStatsView", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        statsViewModel.destId = 0
        DataManager.getUserStatistics { response ->
            when (response) {
                is Success<*> -> {
                    // The cast allows null, so a null result reaches the empty view through the 0
                    // default below.
                    val statsResponse = response.responseValue as UserStatistics?
                    val totalRequest = statsResponse?.requested ?: 0
                    // Example: requested = 0, or a null statistics object, both give totalRequest
                    // 0 and the empty view; requested = 3 renders the table instead.
                    if (totalRequest == 0) {
                        binding.bookingsEmptyView.visibility = View.VISIBLE

                        binding.btnShareProfile.setOnClickListener {
                            DataManager.currentSession?.user?.userId?.let {
                                shareProfile(requireContext(), it)
                            }
                        }
                    } else {
                        renderBookingCategories(
                            binding.bookingStatsTableInclude.includeBookingCategories, statsResponse
                        )
                        binding.bookingStatsTableInclude.btnRequestedBooking.setOnClickListener {
                            // This branch runs only when requested is non-zero, so tapping the
                            // requested row leads to the appointment destination, not the empty
                            // screen.
                            bookingsNavigate("Requested", statsResponse?.requested ?: 0)
                        }

                        binding.btnStartBooking.setOnClickListener {
                            findNavController().navigate(R.id.action_to_service)
                        }
                    }
                }
                else -> response.message?.let { log(requireContext().getString(it)) }
            }
        }
    }

    private fun initToolbar() {
        binding.bookingsToolbar.run {
            setNavigationOnClickListener { findNavController().popBackStack() }
            menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                // Close returns to proProfileFragment, which stays on the stack; returning true
                // consumes the click.
                findNavController().popBackStack(R.id.proProfileFragment, false)
                true
            }
        }
    }

    private fun renderBookingCategories(
        bookingCategoriesLayout: LinearLayout,
        userStats: UserStatistics?
    ) {
        // runOnUiThread runs the view updates at once when already on the UI thread, and otherwise
        // posts them to it.
        requireActivity().runOnUiThread {
            binding.bookingStatsTableInclude.bookingRequestedCount.text = userStats?.requested.toString()
            // Each category row that the view builds reports its title and count back on tap, and
            // bookingsNavigate decides where that tap leads.
            BookingsCategoryView().renderBookingCategories(
                requireContext(), bookingCategoriesLayout, userStats?.mapStatisticData()
            ) { title, count ->
                bookingsNavigate(title, count)
            }

            // The container is made visible only after the count and the category rows are filled.
            binding.bookingsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Example: bookingsNavigate("Requested", 0) opens the empty category screen with "Requested"
     * as its subtitle. Any non-zero count navigates to appointment_auth instead, and nothing
     * happens if dashboardActivityDelegate is null.
     */
    internal fun bookingsNavigate(category: String, count: Int) {
        if (count == 0) {
            findNavController().navigateWithAnimation(
                R.id.action_mainBookingFragment_to_emptyBookingsCategoryFragment2,
                bundleOf("categoryName" to category)
            )
        } else {
            dashboardActivityDelegate?.navigateTo(R.id.appointment_auth)
        }
    }
}
