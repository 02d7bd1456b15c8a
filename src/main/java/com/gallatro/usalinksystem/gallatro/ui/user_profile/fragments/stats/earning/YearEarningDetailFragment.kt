/*
 * Shows one year's earnings: a toolbar with the year, that year's total and a list of periods that
 * opens a period detail screen. The period list and the year come in through the fragment
 * arguments, which are read while the view is created. onViewCreated then wires the toolbar and
 * fills the shared layout through a private extension that sets the total, the help text and the
 * adapter.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentYearEarningDetailBinding
import com.gallatro.usalinksystem.gallatro.databinding.GenericPeriodEarningLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings.EarningsYearsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.StatsBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import org.joda.time.DateTime

class YearEarningDetailFragment : StatsBaseFragment() {

    private var _binding: FragmentYearEarningDetailBinding? = null

    private val binding get() = _binding!!

    private var year: Int? = null
    private var periodsData: List<EarningPeriodModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYearEarningDetailBinding.inflate(inflater, container, false)
        val root: View = binding.root
        arguments?.let {
            // "periods" is read as a serialized list; a missing key leaves periodsData null, so
            // the total falls back and the adapter gets no data.
            periodsData = it.getSerializable("periods") as ArrayList<EarningPeriodModel>?
            year = it.getInt("year", DateTime.now().year)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        binding.yearEarningsDetailsInclude.setupRecyclerView(EarningsYearsAdapter())
    }

    private fun initToolbar() = binding.apply {
        yearEarningToolbar.subtitle = year.toString()
        // Back pops one entry, while the close item pops to proProfileFragment and keeps that
        // screen.
        yearEarningToolbar.setNavigationOnClickListener { yearEarningToolbar.findNavController().popBackStack() }
        yearEarningToolbar.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
            yearEarningToolbar.findNavController().popBackStack(R.id.proProfileFragment, false)
            true
        }
    }

    private fun GenericPeriodEarningLayoutBinding.setupRecyclerView(adapter: EarningsYearsAdapter) {
        // Adds up the periods whose start date falls in the selected year.
        val totalAmount = periodsData?.filter { DateTime(it.startDate).year == year }?.sumOf { it.totalAmount }
        // Only a positive total is formatted; null or zero, e.g. no periods starting in the year,
        // shows the fallback string.
        if (totalAmount != null && totalAmount > 0) totalEarnTxt.text = totalAmount.getFormattedTotal()
        else totalEarnTxt.text = getString(R.string.id_151342)

        // The clicked cell supplies a pair: first is sent as isCurrentYear, second as startDate.
        // The full unfiltered period list is passed along with them.
        adapter.onCellClick = {
            findNavController().navigateWithAnimation(
                R.id.action_yearEarningDetailFragment_to_earningsPeriodDetailsFragment,
                bundleOf("isCurrentYear" to it.first, "startDate" to it.second, "periods" to periodsData)
            )
        }
        txtHelper.text = getString(R.string.year_earnings_help_txt, year.toString())
        // Hides the previous-period section so that only this year's list shows.
        previousPeriodLayout.visibility = View.GONE
        currentYearRecycler.visibility = View.VISIBLE

        // The adapter receives every period, not just those filtered for the total, and is
        // attached before the recycler's own setup runs.
        periodsData?.let { adapter.setEarningsData(it) }
        currentYearRecycler.adapter = adapter
        currentYearRecycler.setupRecyclerView(false)
    }
}
