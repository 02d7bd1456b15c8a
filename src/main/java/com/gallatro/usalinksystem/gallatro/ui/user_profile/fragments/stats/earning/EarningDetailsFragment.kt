/*
 * Builds the earnings summary screen from two StatsViewModel flows. Raw earnings for the last
 * three years are grouped into two-week periods, and the current-year groups fill the
 * current-period card, the previous-period card and the current-year list. Yearly totals fill the
 * previous-years list and the lifetime totals. groupPeriodsByYear launches both collectors before
 * asking the view model for data, and the collectors share one local list of groups. Rows and
 * titles open the year and period detail screens, passing the groups as arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEarningDetailsBinding
import com.gallatro.usalinksystem.gallatro.databinding.GenericPeriodEarningLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodModel
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodStatus
import com.gallatro.usalinksystem.gallatro.domain.models.EarningYearsModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings.EarningsPreviousYearsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings.EarningsYearsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.StatsBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Calendar

/**
 * Length in weeks of one earnings period, used both to group entries and to compute each period's
 * date range.
 */
const val NUMBER_OF_WEEKS = 2

class EarningDetailsFragment : StatsBaseFragment() {


    /**
     * Set in onCreateView; view access goes through the nullable getter, so a call made while it
     * is null does nothing instead of throwing.
     */
    private var _binding: FragmentEarningDetailsBinding? = null
    private val binding get() = _binding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEarningDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // destId lives in the view model shared across the stats graph, so this reset on each view
        // creation carries over to the other stats screens.
        statsViewModel.destId = 0

        // Static titles are set first; groupPeriodsByYear then fills the data sections as the
        // flows emit.
        setMainTitles()
        groupPeriodsByYear()

    }

    private fun setMainTitles() {
        initToolbar()

        binding?.apply {

            currentPeriodTitleInclude. apply {
                mainTitle.text = requireContext().getString(R.string.current_period_main_title)
            }

            previousPeriodTitleInclude.apply {
                mainTitle.text = requireContext().getString(R.string.previous_period_main_title)
            }

            currentYearTitleInclude. apply {
                mainTitle.text = requireContext().getString(R.string.current_year_main_title)
            }

            previousYearsTitleInclude.apply {
                mainTitle.text = requireContext().getString(R.string.previous_years_main_title)
            }

            lifetimeEarningsTitleInclude.apply {
                mainTitle.text = requireContext().getString(R.string.lifetime_earmings_main_title)
            }

            // The current-year title shows the year from the device clock.
            currentYearTitleInclude.titleDate.text =
                Calendar.getInstance().get(Calendar.YEAR).toString()
            previousYearsTitleInclude.titleDate.isVisible = false

            // A default range start two years back, which setLifetimeEarningsLayout replaces with
            // a year from the yearly data once it arrives.
            lifetimeEarningsTitleInclude.titleDate.text =
                "Since Jan " + DateTime.now().minusYears(2).year

            currentYearInclude.txtHelper.text =
                requireContext().getString(R.string.earning_current_year_helper_txt)

            // The previous-years section keeps only its list and helper text and hides the total
            // row.
            previousYearsInclude.apply {
                totalEarnLayout.isVisible = false
                txtHelper.text =
                    requireContext().getString(R.string.earning_previous_years_helper_txt)
            }
        }

    }

    private fun initToolbar() {
        binding?.apply {
            earningsToolbar?.apply {
                // The back arrow pops one screen; the close item pops everything above
                // proProfileFragment and keeps that screen on the stack.
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }

                menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                    findNavController().popBackStack(R.id.proProfileFragment, false)
                    true
                }
            }
        }
    }

    /* Set Current Period Layout*/
    fun setCurrentPeriodView(periodData: EarningPeriodModel?) {

        // Receives the newest current-year group or null, and null switches the card to its empty
        // state.
        binding?.currentPeriodStatsInclude?.apply {

            includeYearEarn.txtCountBookings.text = getString(R.string.id_341040)
            includePeriodEarn.txtCountBookings.text = getString(R.string.tips)

            txtHelpYear.isVisible = false
            txtHelpPeriod.isVisible = false

            // Fixed sizes make the total larger than the two breakdown figures beneath it.
            includeTotalEarn.txtTotalEarn.textSize = 32f
            includeYearEarn.txtTotalEarn.textSize = 23f
            includePeriodEarn.txtTotalEarn.textSize = 23f

            periodData?.let { earnings ->
                includeTotalEarn.txtTotalEarn.text = getFormattedTotal(earnings.totalAmount)
                // The count line joins the group's booking count and service count through the
                // string_with_dot format.
                includeTotalEarn.txtCountBookings.text = getString(
                    R.string.string_with_dot, earnings.bookings.toString(), earnings.services.toString()
                )

                // The left figure is the summed amount and the right one the summed tips, while
                // the big total above uses the summed payoutAmount.
                includeYearEarn.txtTotalEarn.text = getFormattedTotal(earnings.amount)
                includePeriodEarn.txtTotalEarn.text = getFormattedTotal(earnings.tipsAmount)

                // endDate is the group's startDate plus two weeks, so going back two weeks
                // recovers the startDate and the title shows the group's two-week span.
                val createdAt = DateTime(earnings.endDate)
                val startDate = createdAt.minusWeeks(NUMBER_OF_WEEKS)

                binding?.currentPeriodTitleInclude?.titleDate?.text =
                    "${startDate.toString("MMM dd")} - ${createdAt.toString("MMM dd")}"

                linearLayoutEmptyState.isVisible = false
                linearLayoutFilledState.isVisible = true
            } ?: run {
                linearLayoutEmptyState.isVisible = true
                linearLayoutFilledState.isVisible = false
            }
        }

    }

    /**
     * Picks the colour and helper text from the status id: OnHold gives red, Pending gives orange,
     * and any other id gives gray with the success text.
     */
    private fun setPreviousLayoutStatus(status: Int) {
        if (status == EarningPeriodStatus.OnHold().id) {
            changePreviousLayout(R.color.red_ms, R.string.previous_period_on_hold_txt)
        } else if (status == EarningPeriodStatus.Pending().id) {
            changePreviousLayout(R.color.orange_ms, R.string.previous_period_pending_txt)
        } else {
            changePreviousLayout(R.color.gray, R.string.previous_period_success_txt)
        }

        // Tapping the previous-period title opens the year detail screen with no arguments.
        binding?.previousPeriodTitleInclude?.root?.setOnClickListener {

            findNavController().navigateWithAnimation(
                R.id.action_earningDetailsFragment_to_yearEarningDetailFragment,
            )
        }
    }

    /**
     * One colour goes to the card stroke and both dividers so they always match.
     */
    private fun changePreviousLayout(color: Int, helperText: Int) {
        binding?.previousPeriodInclude?.apply {
            cardViewEarningsPreviousPeriod.strokeColor =
                getColorCompat(requireContext(), color)
            serviceEarnedDivider.setBackgroundColor(
                getColorCompat(
                    requireContext(),
                    color
                )
            )
            fullWidthDivider.setBackgroundColor(
                getColorCompat(
                    requireContext(),
                    color
                )
            )
            txtHelper.text = requireContext().getString(helperText)
        }
    }


    /* set Up RecyclerViews */
    fun setupRecyclerViews(
        view: GenericPeriodEarningLayoutBinding,
        adapter: EarningsYearsAdapter,
        periodsData: ArrayList<EarningPeriodModel>
    ) {

        // The section total sums each group's amount rather than its payoutAmount; groups of 100.0
        // and 50.5 give 150.5, and an empty list gives 0.0.
        var totalEarn = 0.0
        periodsData.forEach {
            totalEarn += it.amount
        }

        view.apply {

            totalEarnTxt.text = getFormattedTotal(totalEarn)

            // The listener goes on the current-year title in the fragment binding, not on the
            // passed view, and hands the whole current-year group list to the year detail screen.
            binding?.currentYearTitleInclude?.root?.setOnClickListener {
                findNavController().navigateWithAnimation(
                    R.id.action_earningDetailsFragment_to_yearEarningDetailFragment,
                    bundleOf("periods" to periodsData)
                )
            }

            // The adapter reports a pair whose first value is sent as isCurrentYear and whose
            // second is sent as startDate, which EarningsPeriodDetailsFragment matches against the
            // passed groups.
            adapter.onCellClick = {
                findNavController().navigateWithAnimation(
                    R.id.action_earningDetailsFragment_to_earningsPeriodDetailsFragment,
                    bundleOf(
                        "isCurrentYear" to it.first,
                        "startDate" to it.second,
                        "periods" to periodsData
                    )
                )
            }

            // This reusable section swaps its single-period layout for the list.
            previousPeriodLayout.isVisible = false
            currentYearRecycler.isVisible = true

            adapter.setEarningsData(periodsData)
            currentYearRecycler.adapter = adapter
            currentYearRecycler.setupRecyclerView(false)
        }
    }


    fun setUpPreviousYearsAdapter(
        view: GenericPeriodEarningLayoutBinding,
        data: List<EarningYearsModel>?,
        yearsPeriods : List<EarningPeriodModel>?
    ) {

        // Entries for the device's current year are dropped here as well as in the caller, so the
        // list only holds past years.
        val filteredData = data?.filter { it.year != Calendar.getInstance().get(Calendar.YEAR) }

        // Null data or no past years hides both the title and the section.
        if (filteredData.isNullOrEmpty()) {
            binding?.previousYearsTitleInclude?.root?.isVisible = false
            binding?.previousYearsInclude?.root?.isVisible = false
        } else {
            val adapter = EarningsPreviousYearsAdapter()

            // Each row sends its periods and year to the year detail screen.
            adapter.onCellClick = { periodsData, year ->

                findNavController().navigateWithAnimation(
                R.id.action_earningDetailsFragment_to_yearEarningDetailFragment,
                    bundleOf("periods" to periodsData, "year" to year)
                )

            }

            view.previousPeriodLayout.isVisible = false
            view.currentYearRecycler.isVisible = true

            adapter.setEarningsData(filteredData)
            // The adapter gets both the yearly totals and the period groups from previous years.
            adapter.setPeriodsData(yearsPeriods)
            view.currentYearRecycler.adapter = adapter
            view.currentYearRecycler.setupRecyclerView(false)
        }

    }


    fun setLifetimeEarningsLayout(data: List<EarningYearsModel>?) {

        // A null list shows the empty state, while an empty list still takes the filled branch
        // with zero sums.
        binding?.lifetimeEarningsStatsInclude?.apply {

            data?.let {

                includeYearEarn.txtCountBookings.text = getString(R.string.id_341040)
                includePeriodEarn.txtCountBookings.text = getString(R.string.tips)

                txtHelpYear.isVisible = false
                txtHelpPeriod.isVisible = false

                includeTotalEarn.txtTotalEarn.textSize = 24f
                includeTotalEarn.txtCountBookings.textSize = 14f
                includeYearEarn.txtTotalEarn.textSize = 20f
                includePeriodEarn.txtTotalEarn.textSize = 20f

                // The big total sums every year's total, the left breakdown repeats that same sum,
                // and the right one sums totalTip.
                includeTotalEarn.txtTotalEarn.text = getFormattedTotal(
                    data.sumOf {
                        it.total as Double
                    }
                )

                // Bookings and services are each summed over all years; counts of 4 and 6 give 10.
                includeTotalEarn.txtCountBookings.text = getString(
                    R.string.string_with_dot,
                    data.sumOf { it.count }.toString(),
                    data.sumOf { it.servicesCount }.toString(),

                    )
                includeYearEarn.txtTotalEarn.text = getFormattedTotal(
                    data.sumOf { it.total as Double }
                )

                includePeriodEarn.txtTotalEarn.text = getFormattedTotal(
                    data.sumOf { it.totalTip as Double }
                )

                binding?.lifetimeEarningsTitleInclude?.apply {
                    // The range start takes the year of the last entry as the list is ordered, so
                    // that order decides which year is shown.
                    data.lastOrNull()?.let {
                        titleDate.text = "Since Jan " + it.year
                    }
                }

                linearLayoutEmptyState.isVisible = false
                linearLayoutFilledState.isVisible = true
            } ?: run {
                linearLayoutEmptyState.isVisible = true
                linearLayoutFilledState.isVisible = false
            }
        }
    }

    fun setPreviousPeriodLayout(periodsData : ArrayList<EarningPeriodModel>){

        binding?.apply {

            // Fewer than two entries in the newest group hides the previous-period card.
            if (periodsData.firstOrNull()?.periods?.size ?: 0 < 2) {
                previousPeriodInclude.root.isVisible = false
                previousPeriodTitleInclude.root.isVisible = false
            } else {

                // Index 1 is read from the newest group's periods, and a null periods list returns
                // from apply without touching the layout.
                val period = periodsData.firstOrNull()?.periods?.get(1) ?: return@apply

                // The status of the second entry in the newest group sets the card's colour and
                // helper text.
                setPreviousLayoutStatus(period.status)

                previousPeriodInclude.apply {
                    // Both the services figure and the total are the sum of mPrice over that
                    // entry's services.
                    servicesEarnedTxt.text = getFormattedTotal(
                        period.services.sumOf { it.mPrice }
                    )

                    totalEarnTxt.text = getFormattedTotal(
                        period.services.sumOf { it.mPrice }
                    )
                }

                // Without createdAt the title keeps its earlier text; otherwise it shows the two
                // weeks ending at createdAt.
                period.createdAt?.let {
                    val createdAt = DateTime(it)
                    val startDate = createdAt.minusWeeks(NUMBER_OF_WEEKS)

                    previousPeriodTitleInclude.titleDate.text =
                        "${startDate.toString("MMM dd")} - ${createdAt.toString("MMM dd")}"
                }
            }
        }


    }


    /**
     * Loads three years of earnings up to now; repeatOnLifecycle cancels both collectors when the
     * view stops and relaunches them each time it reaches STARTED again.
     */
    private fun groupPeriodsByYear() {
        val endDate = DateTime.now()
        val startDate = endDate.minusYears(3)

        // Shared by both collectors: the range collector rebuilds it on each emission and the
        // yearly collector reads whatever it holds at that moment, so the previous-years list gets
        // no groups if yearly data is collected first.
        val periodsData = ArrayList<EarningPeriodModel>()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    statsViewModel.earningRangeData.collect { earningsData ->
                        periodsData.clear()
                        if (!earningsData.isNullOrEmpty()) {

                            // Newest first, so each group opens at its newest entry and takes
                            // older ones. With entries on days 30, 25, 18 and 10, day 30 opens a
                            // group and 25 and 18 join because day plus 14 is not below 30. Day 10
                            // gives 24 < 30, so it closes that group and opens a new one, giving
                            // [30, 25, 18] and [10].
                            val list = earningsData.sortedByDescending { it.createdAt }
                            // The group being filled; a null startDate marks it as empty.
                            var openPeriod = EarningPeriodModel()

                            list.forEach {
                                // An entry more than two weeks before the open group's start
                                // closes that group; the entry then opens the next group.
                                if (openPeriod.startDate != null && DateTime(it?.createdAt).plusWeeks(NUMBER_OF_WEEKS).millis < openPeriod.startDate!!) {
                                    periodsData.add(openPeriod)
                                    openPeriod = EarningPeriodModel()
                                }
                                // The opening entry sets the start to its createdAt and the end to
                                // two weeks later, and seeds every sum with a booking count of 1.
                                if (openPeriod.startDate == null) {
                                    openPeriod.startDate = it.createdAt
                                    openPeriod.endDate = DateTime(it.createdAt).plusWeeks(NUMBER_OF_WEEKS).millis

                                    openPeriod.amount = it.amount as Double
                                    openPeriod.totalAmount = it.payoutAmount as Double
                                    openPeriod.tipsAmount = it.tips as Double
                                    openPeriod.services = it.services.size
                                    openPeriod.bookings = 1
                                    openPeriod.periods?.add(it)
                                } else {
                                    // The casts throw if any amount,
                                    // payoutAmount or tips is null, which cancels this
                                    // collector.
                                    openPeriod.amount = openPeriod.amount + it.amount as Double
                                    openPeriod.totalAmount = openPeriod.totalAmount + it.payoutAmount as Double
                                    openPeriod.tipsAmount = openPeriod.tipsAmount + it.tips as Double
                                    // services and bookings are nullable, so a null count stays
                                    // null instead of being incremented.
                                    openPeriod.services = openPeriod.services?.let { services ->
                                        services + it.services.size
                                    }
                                    openPeriod.bookings = openPeriod.bookings?.let { booking ->
                                        booking + 1
                                    }
                                    openPeriod.periods?.add(it)
                                }
                            }
                            // The last group is still open after the loop, so it is added here.
                            if (openPeriod.startDate != null) {
                                periodsData.add(openPeriod)
                            }
                        }

                        // Only groups starting in the device's current year reach the
                        // current-period, previous-period and current-year sections, still newest
                        // first, so the first is the current period.
                        val filteredData =
                            periodsData.filter {
                                DateTime(it?.startDate).year == DateTime.now().year
                            } as ArrayList

                        // Gets null when no group falls in the current year, which shows the empty
                        // state.
                        setCurrentPeriodView(filteredData?.firstOrNull())
                        setPreviousPeriodLayout(filteredData)

                        binding?.apply {

                            // A new EarningsYearsAdapter is built on each emission.
                            setupRecyclerViews(
                                currentYearInclude,
                                EarningsYearsAdapter(),
                                filteredData
                            )
                        }

                        binding?.apply {
                            statsEarnedScrollView?.apply {
                                // post defers the fade until after the current layout pass, then
                                // animates the scroll view's alpha to fully opaque.
                                post {
                                    binding?.statsEarnedScrollView?.animate()?.alpha(1f)
                                }
                            }
                        }

                    }
                }

                launch {
                    statsViewModel.earningData.collect { earningsData ->
                        binding?.apply {

                            // Past-year yearly totals are paired with the groups that start
                            // outside the current year.
                            setUpPreviousYearsAdapter(
                                previousYearsInclude,
                                earningsData?.filter { it.year!= DateTime.now().year},
                                periodsData.filter {  DateTime( it?.startDate).year != DateTime.now().year }
                            )
                        }

                        // Lifetime totals use the full yearly list, the current year included.
                        setLifetimeEarningsLayout(earningsData)

                    }
                }
            }
        }

        // The requests come after the collectors are set up; results arrive through
        // earningRangeData and earningData.
        statsViewModel.getEarningsRangeData(startDate.millis, endDate.millis)
        statsViewModel.getEarningsYearsData()
    }
}
