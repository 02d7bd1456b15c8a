/*
 * Shows the user's earnings stats: an all-time total, a current-year block and a last-three-years
 * block, or an empty state with a share-profile button instead. Yearly data is collected from the
 * shared stats view model into earningsData from onCreate onward. onViewCreated reads that list
 * once to fill the total, then assigns emptyState, whose setter picks the layout. The filled
 * layout also asks DataManager for range data covering the past three years.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStatsEarningBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupGenericEarningBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningRangeModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningYearsModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.StatsBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.shareProfile
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class StatsEarningFragment(
) : StatsBaseFragment() {

    private var _binding: FragmentStatsEarningBinding? = null
    private val binding get() = _binding!!

    /**
     * Every assignment reruns the matching display method, even when the value is unchanged, so it
     * must only be set once the binding exists.
     */
    private var emptyState: Boolean = false
        set(value) {
            field = value
            if (value) {
                displayEmptyState()
            } else {
                displayFilledState()
            }
        }

    var earningsData: List<EarningYearsModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs for the fragment's lifetime and only replaces the field; a view that is already
        // built is not refreshed by later emissions.
        lifecycleScope.launch {
            statsViewModel.earningData.collect {
                earningsData = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatsEarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeYearEarn.setSecondaryIncludesTextStyles()
        binding.includePeriodEarn.setSecondaryIncludesTextStyles()

        // A null list leaves the text null, while an empty list sums to 0.0 before formatting.
        binding.includeTotalEarn.txtTotalEarn.text =
            earningsData?.sumOf { it.total as Double }?.getFormattedTotal()

        binding.includeTotalEarn.txtCountBookings.text = getString(
            R.string.bookings_services_count,
            earningsData?.sumOf { it.count },
            earningsData?.sumOf { it.servicesCount }
        )

        // Set last, so the filled-state lookups below see the same list used for the total.
        emptyState = earningsData.isNullOrEmpty()
    }

    private fun displayEmptyState() {
        binding.linearLayoutEmptyState.visibility = View.VISIBLE
        binding.linearLayoutFilledState.visibility = View.GONE
        // Sharing happens only when a session with a user id exists; otherwise the tap does
        // nothing.
        binding.btnShareProfile.setOnClickListener {
            DataManager.currentSession?.user?.userId?.let { shareProfile(requireContext(), it) }
        }
    }

    private fun displayFilledState() {
        binding.linearLayoutEmptyState.visibility = View.GONE
        binding.linearLayoutFilledState.visibility = View.VISIBLE

        // Uses the first entry for the current calendar year; with no such entry, this block keeps
        // its layout text.
        earningsData?.firstOrNull { it.year == DateTime.now().year }?.let {
            binding.includeYearEarn.setSecondaryEarningIncludes(
                (it.total as Double).getFormattedTotal(),
                it.count,
                it.servicesCount
            )
        }

        val now = DateTime.now()
        // Window start is exactly three years back from now, in epoch millis, e.g. now minus 3
        // years to now.
        val lastThreeYear = now.minusYears(3).millis

        DataManager.getEarningsRangeData(lastThreeYear, now.millis) {
            // Only a Success result fills the period block; any other result leaves it untouched.
            if (it is Success<*>) {
                val data = it.responseValue as List<EarningRangeModel>?
                data?.let { rangeModels ->
                    binding.includePeriodEarn.setSecondaryEarningIncludes(
                        rangeModels.sumOf { it.payoutAmount as Double }.getFormattedTotal(),
                        rangeModels.size,
                        rangeModels.sumOf { it.services.sumOf { 1 } }
                    )
                }
            }
        }
    }

    /**
     * Shrinks the year and period blocks (18 and 13) so they read as secondary to the total block.
     */
    private fun ViewGroupGenericEarningBinding.setSecondaryIncludesTextStyles() {
        this.txtTotalEarn.textSize = 18f
        this.txtCountBookings.textSize = 13f
    }

    private fun ViewGroupGenericEarningBinding.setSecondaryEarningIncludes(
        total: String?,
        bookings: Int,
        services: Int
    ) {
        this.txtTotalEarn.text = total
        this.txtCountBookings.text = getString(R.string.bookings_services_count, bookings, services)
    }
}
