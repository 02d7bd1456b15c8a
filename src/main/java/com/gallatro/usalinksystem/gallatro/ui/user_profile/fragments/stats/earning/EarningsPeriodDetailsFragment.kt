/*
 * Shows one two-week earnings period, chosen from the group list passed in the arguments, with
 * arrows that step to the neighbouring group in that list. The arguments are read in onCreateView.
 * drawView then finds the group whose startDate matches the stored startDate and fills the
 * toolbar, date range, arrows, breakdown list and payout total from it. Each arrow tap changes the
 * stored startDate, plays a MotionLayout transition and calls drawView again, which reuses the
 * list adapter it already built.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEarningsPeriodDetailsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.EarningPeriodModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.earnings.PeriodDetailsMainAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.StatsBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import org.joda.time.DateTime

class EarningsPeriodDetailsFragment : StatsBaseFragment() {

    private var binding: FragmentEarningsPeriodDetailsBinding? = null
    /**
     * Non-null view of binding, which is set in onCreateView; reading it before then throws.
     */
    private val mBinding get() = binding!!
    private var periodsData: ArrayList<EarningPeriodModel>? = null
    private var isCurrentYear: Boolean = true
    private var startDate: Long = DateTime.now().millis

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEarningsPeriodDetailsBinding.inflate(inflater, container, false)
        val root: View = mBinding.root

        // Missing arguments fall back to true and to the current time, and a startDate that
        // matches no group's startDate leaves drawView drawing nothing.
        arguments?.apply {
            isCurrentYear = getBoolean("isCurrentYear",true)
            startDate = getLong("startDate",DateTime.now().millis)
            periodsData = getSerializable("periods") as ArrayList<EarningPeriodModel>?
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        drawView()
    }

    private fun drawView(){
        periodsData?.apply {
            // The lookup needs an exact startDate match, so a null list or no match redraws
            // nothing.
            firstOrNull { it.startDate == startDate }?.let { dataToDraw ->
                val index = periodsData?.indexOf(dataToDraw) ?: 0
                setNavIcons(index)
                setupNavBar(dataToDraw)
                setupToolbar(index)
                setPeriodRecyclerInfo(dataToDraw)
                setClickListeners(dataToDraw)
            }
        }
    }

    private fun setupToolbar(index : Int){
        mBinding.apply {
            payoutDateLayout.visibility = View.GONE
            earningsDetailsToolbar.apply {
                // Index 0 gets the prev_period_cap title, and any other index is numbered from the
                // end; 5 groups at index 1 give 4.
                title = if(index == 0)
                    getString(R.string.prev_period_cap)
                else
                    getString(R.string.period_template,(periodsData?.size ?: 0) - index)
                setNavigationOnClickListener { findNavController().popBackStack() }
                menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                    findNavController().popBackStack(R.id.proProfileFragment, false)
                    true
                }
            }
        }
    }

    private fun setupNavBar(dataToDraw: EarningPeriodModel){
        // Dates use "MMM d" here, without zero padding.
        val startDate = DateTime(dataToDraw.startDate).toString("MMM d")
        val endDate = DateTime(dataToDraw.endDate).toString("MMM d")
        mBinding.periodDates.text = "$startDate - $endDate"
    }

    private fun setClickListeners(period: EarningPeriodModel){
        mBinding.apply {
            previousPeriodIco.setOnClickListener {
                // Previous moves to the lower index and next to the higher one, in the list's
                // order as passed.
                val newIndex = (periodsData?.indexOf(period) ?: 0) - 1
                navigationAction(newIndex,R.id.anim_previous)
            }
            nextPeriodIco.setOnClickListener {
                val newIndex = (periodsData?.indexOf(period) ?: 0) + 1
                navigationAction(newIndex,R.id.anim_next)
            }
        }
    }

    private fun navigationAction(newIndex : Int, animation : Int){
        with(mBinding){
            setNavIcons(newIndex)

            // Updating startDate first makes the drawView call below pick the group at newIndex.
            periodsData?.get(newIndex)?.startDate?.let { startDate = it }

            animationLayout.setTransition(animation)
            // Only completion is handled: it scrolls the details back to the top over 1000 ms.
            animationLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int
                ) {
                }
                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    periodDetailsScrollView.smoothScrollTo(0, 0, 1000)
                }
                override fun onTransitionTrigger(
                    motionLayout: MotionLayout,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            })
            animationLayout.transitionToEnd()
            // Content is redrawn as soon as the transition starts, not after it ends.
            drawView()
        }
    }

    private fun setNavIcons(newIndex : Int){
        with(mBinding){
            // Arrows are greyed out and disabled at the ends; with 3 groups, index 0 disables
            // previous and index 2 disables next.
            if (newIndex <= 0){
                previousPeriodIco.apply {
                    setColorFilter(ContextCompat.getColor(requireContext(),R.color.gray))
                    isEnabled = false
                }
            }else{
                previousPeriodIco.apply {
                    setColorFilter(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                    isEnabled = true
                }
            }
            if (newIndex >= (periodsData?.size ?: 0) - 1){
                nextPeriodIco.apply {
                    setColorFilter(ContextCompat.getColor(requireContext(),R.color.gray))
                    isEnabled = false
                }
            }else{
                nextPeriodIco.apply {
                    setColorFilter(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                    isEnabled = true
                }
            }
        }
    }

    private fun setPeriodRecyclerInfo(dataToDraw : EarningPeriodModel){
        mBinding.apply {
            periodMainRecycler.apply {
                // On later draws the existing adapter is given the new period and refreshed.
                if(adapter != null){
                    (adapter as? PeriodDetailsMainAdapter)?.setDataToDraw(dataToDraw)
                    adapter?.notifyDataSetChanged()
                }else{
                    // The first draw creates the adapter and turns off the list's own nested
                    // scrolling inside the outer scroll view.
                    val detailsItemMainAdapter = PeriodDetailsMainAdapter().apply {
                        setDataToDraw(dataToDraw)
                    }
                    adapter = detailsItemMainAdapter

                    isNestedScrollingEnabled = false
                    setupRecyclerView(false)
                }
                // The payout total is the group's summed totalAmount, and the help text shows the
                // range in MM/dd/YYYY form.
                totalPeriodPayout.text = getFormattedTotal(dataToDraw.totalAmount)
                periodDetailsHelpTxt.text = getString(R.string.period_detail_help_txt,DateTime(dataToDraw.startDate).toString("MM/dd/YYYY"),DateTime(dataToDraw.endDate).toString("MM/dd/YYYY"))
            }
        }
    }
}
