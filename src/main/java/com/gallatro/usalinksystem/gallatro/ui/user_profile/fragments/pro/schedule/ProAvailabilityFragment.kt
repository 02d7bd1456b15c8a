/*
 * Shows a professional's availability in three calendar views (month, day and week) and switches
 * between them with a single-selection button toggle group. The toolbar subtitle and the Today
 * button follow the page of whichever view is active. onViewCreated wires every listener, checks
 * the week mode, and sets up the week view. It then loads schedule exceptions and passes them,
 * together with the session user's schedule, into the shared CalendarModel. The dashboard bottom
 * bar is hidden while the fragment is attached; onDestroy restores it and tears down CalendarModel
 * and the static listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButtonToggleGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProAvailabilityBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.AvailabilitySwipeView
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class ProAvailabilityFragment : BaseFragment(), MaterialButtonToggleGroup.OnButtonCheckedListener,
    ProAvailabilityDelegate {

    companion object {
        @JvmStatic
        var asapFragmentListener: AsapListener? = null

        @JvmStatic
        fun newInstance(): ProAvailabilityFragment {
            return ProAvailabilityFragment()
        }
    }

    private var _binding: FragmentProAvailabilityBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    val binding get() = _binding!!
    /**
     * Not stored in a field; every access calls getInstance, so code after CalendarModel.destroy
     * reaches whatever instance getInstance then returns.
     */
    private val calendarModel get() = CalendarModel.getInstance()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements DashboardActivityDelegate is stored and has its bottom bar
        // hidden.
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
            dashboardActivityDelegate?.hideBottomBar()
        }
    }

    override fun onDestroy() {
        // The bar is shown again before the delegate is dropped, because after nulling there is no
        // way back to the host.
        dashboardActivityDelegate?.showBottomBar()
        dashboardActivityDelegate = null
        asapFragmentListener = null
        CalendarModel.destroy()
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the edit item that its click handler disables, so it works again after
        // returning from the edit screen.
        binding.toolbar.menu.findItem(R.id.action_edit_master).isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProAvailabilityBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.menu.findItem(R.id.action_edit_master).setOnMenuItemClickListener {
                // Disabled before navigating so a second tap cannot start the same navigation
                // twice.
                it.isEnabled = false
                findNavController().navigate(R.id.action_ProAvailabilityFragment_to_EditMasterFragment)
                true
            }
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            avaMonthView.asapInformationClick = {
                showAsapInfoDialog()
            }
            // Handled only while month mode is checked, so scrolling a hidden view never
            // overwrites the subtitle. Page 0 and page 1 each get a fixed string; for example,
            // page 3 formats id_281064 with "3" and enables Today.
            avaMonthView.setOnScrollChangeListener = { _, page ->
                if (btnCalendarSegment.checkedButtonId == R.id.month_state) {
                    when (page) {
                        0 -> toolbar.subtitle =
                            getString(R.string.id_281017)
                        1 -> toolbar.subtitle =
                            getString(R.string.id_281033)
                        else -> toolbar.subtitle =
                            getString(R.string.id_281064, page.toString())
                    }
                    setStateForBottomToolbar(page != 0)
                }
            }
            // Same scheme as the month view, but uses the day strings and fires only in day mode.
            avaDayView.setOnScrollChangeListener = { page ->
                if (btnCalendarSegment.checkedButtonId == R.id.day_state) {
                    when (page) {
                        0 -> toolbar.subtitle =
                            getString(R.string.id_281018)
                        1 -> toolbar.subtitle =
                            getString(R.string.id_281031)
                        else -> toolbar.subtitle =
                            getString(R.string.id_days, page.toString())
                    }
                    setStateForBottomToolbar(page != 0)
                }
            }
            avaDayView.asapInformationClick = {
                showAsapInfoDialog()
            }
            avaDayView.availabilityInformationClick = {
                val title = getString(R.string.id_281000)
                val message = getString(R.string.id_285009)
                openDialog(title, message)
            }
            avaWeekView.asapInformationClick = {
                showAsapInfoDialog()
            }
            // Today means something different in each mode: reset the model's current day, scroll
            // the month view to the top, or go to week page 0.
            todayScheduleBtn.setOnClickListener {
                when (btnCalendarSegment.checkedButtonId) {
                    R.id.day_state -> {
                        calendarModel.currentDay = calendarModel.today
                    }
                    R.id.month_state -> {
                        avaMonthView.scrollToTop()
                    }
                    R.id.week_state -> {
                        avaWeekView.setWeek(0)
                    }
                }
            }
            // Once a button is checked, tapping it again cannot leave the group with nothing
            // checked, so checkedButtonId keeps naming a mode.
            btnCalendarSegment.isSelectionRequired = true
            btnCalendarSegment.isSingleSelection = true
            // Registered before the week button is checked below, so that check runs
            // onButtonChecked and shows the week view.
            btnCalendarSegment.addOnButtonCheckedListener(this@ProAvailabilityFragment)
            editScheduleBtn.setOnClickListener {
                weekState.isChecked = true
                avaWeekView.setWeek(calendarModel.getWeekIndexForDay())
            }
            // Checking the day button goes through onButtonChecked, which swaps the visible view.
            avaMonthView.onDayClick = {
                dayState.isChecked = true
            }
            weekState.isChecked = true
            initViewWeek()
            loadAdditionalSchedule {
                // Returns without effect if the view binding has already been cleared by the time
                // the schedule arrives.
                val weekView = _binding?.avaWeekView ?: return@loadAdditionalSchedule
                calendarModel.setupModel(
                    weekView.weekNumber,
                    it,
                    DataManager.currentSession?.user?.schedule
                )
            }
        }
    }

    private fun showAsapInfoDialog() {
        val title =
            getString(R.string.id_285010)
        val message =
            getString(R.string.id_285011)
        openDialog(title, message)
    }

    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // The group also reports the button being unchecked; only the newly checked mode is acted
        // on.
        if (!isChecked) return
        with(binding) {
            when (checkedId) {
                R.id.month_state -> {
                    viewDay.visibility = View.GONE
                    avaWeekView.visibility = View.GONE
                    viewMonth.visibility = View.VISIBLE
                    avaMonthView.refresh()
                }
                R.id.week_state -> {
                    viewMonth.visibility = View.GONE
                    viewDay.visibility = View.GONE
                    avaWeekView.visibility = View.VISIBLE
                    // In week mode, Today is enabled only when the model's current week index is
                    // past 0.
                    setStateForBottomToolbar(calendarModel.currentWeekIndex > 0)
                }
                R.id.day_state -> {
                    viewMonth.visibility = View.GONE
                    avaWeekView.visibility = View.GONE
                    // Day mode leaves the Today button state to the day view's scroll callback.
                    viewDay.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loadAdditionalSchedule(callBack: (List<AdditionalScheduleModel>) -> Unit) {
        DataManager.getScheduleException { response ->
            if (response is Success<*>) {
                // Unchecked cast; the callback expects the success value to be a list of
                // AdditionalScheduleModel.
                callBack((response.responseValue as List<AdditionalScheduleModel>))
            } else {
                // The message is read as a string resource id and must be non-null. The toast is
                // skipped once the fragment is detached.
                if (isAdded) toastMe(getString(response.message!!))
            }
        }
    }

    private fun initViewWeek() = with(binding) {
        // The view is set up before the week callback is registered on it.
        avaWeekView.setupView()
        avaWeekView.registerOnWeekChangeCallback(object :
            AvailabilitySwipeView.OnWeekChangeCallback {
            // For example, page 2 sets the subtitle to id_281065 with "2" and enables Today. A
            // null page counts as 0 for the button.
            override fun onWeekChanged(weekInterval: AvailabilitySwipeView.WeekInterval, page: Int?) {
                when (page) {
                    0 -> toolbar.subtitle = getString(R.string.id_281016)
                    1 -> toolbar.subtitle = getString(R.string.id_281029)
                    else -> {
                        toolbar.subtitle = getString(R.string.id_281065, page.toString())
                    }
                }
                setStateForBottomToolbar((page ?: 0) > 0)
            }

            override fun onChangeAsap(asap: Boolean) {
                toastMe(asap.toString())
            }

            override fun onInfoAsapClick() {
                showAsapInfoDialog()
            }

        })
    }

    private fun openDialog(title: String, message: String) {
        // This local binding shadows the fragment's view binding and is inflated with no parent,
        // because the dialog uses it only as its custom title.
        val binding = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
        binding.customTextField.text = title
        requireContext().modalDialog {
            this.setCustomTitle(binding.root)
            this.setMessage(message)
            // The single positive button just dismisses the dialog.
            setPositiveButton(requireContext().getString(R.string.id_101028)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    override fun setStateForBottomToolbar(isTodayButtonEnable: Boolean) {
        with(binding) {
            // Whatever the argument, the edit button is visible only in day mode.
            editScheduleBtn.isVisible = btnCalendarSegment.checkedButtonId == R.id.day_state
            todayScheduleBtn._isEnabled = isTodayButtonEnable
        }
    }

}
