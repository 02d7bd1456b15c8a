/*
 * Shows a full-screen, non-cancelable dialog with a week-by-week availability calendar in a
 * ViewPager2. Swiping is turned off, so only the previous and next week buttons change the page.
 * currentPosition indexes the pages in weekList and also sets how many weeks are added to
 * startDate for the header text. Each move is clamped, then refreshUIOnWeekChanged updates the
 * pager and the header together. The schedule arrives through DataManager.getSchedule, and a
 * CalendarAdapter built from it is attached. show returns null instead of stacking a second copy.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.pro_schedule_selection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.AvailabilityScheduleModel
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProScheduleSelectionBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentRequestModel
import com.gallatro.usalinksystem.gallatro.domain.models.Schedule
import com.gallatro.usalinksystem.gallatro.ui.common.adapters.CalendarAdapter
import com.gallatro.usalinksystem.gallatro.utils.getEndWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import org.joda.time.DateTime

/**
 * show uses this tag both to find an existing dialog and to add the new one, so show never opens a
 * second copy while one is present.
 */
private const val TAG = "CALENDAR_FILTER"

class ProScheduleSelectionFragment : DialogFragment() {

    private var _binding: FragmentProScheduleSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var appointmentDirectRequestProModel: AppointmentDirectRequestProModel
    var adapter: CalendarAdapter? = null
    /**
     * Holds one inner list per week page. onViewCreated fills it with four empty lists and hands
     * it to the adapter, and its size caps currentPosition.
     */
    private val weekList: ArrayList<ArrayList<Schedule>> = ArrayList()
    /**
     * Ranges from 0 to weekList.size - 1 and is also the number of weeks added to startDate.
     */
    private var currentPosition: Int = 0
    /**
     * Set when the fragment is created, so page 0 is the week that contains this moment.
     */
    private var startDate: DateTime = DateTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the style to full screen
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        // Throws if arguments are missing; the model is only set when a value of this type is stored
        // under this key.
        (requireArguments().getSerializable("appointmentDirectRequestProModel") as? AppointmentDirectRequestProModel)?.let { appointmentDirectRequestProModel = it }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        dialog?.window?.statusBarColor = Color.BLACK

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancel = binding.toolbarProAvailability.menu.findItem(R.id.action_cancel)
        binding.calendarList.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps the pager in step with currentPosition, because a swipe would change the page
        // without updating the index or the header.
        binding.calendarList.isUserInputEnabled = false
        // Runs while currentPosition is still 0, so the first header shows startDate's week.
        setViewWeekText(getWeekViewText())

        // Four pages give positions 0 to 3, which cover startDate's week and the three weeks after
        // it.
        for (i in 0 until 4)
            weekList.add(ArrayList())

        // If the result is not Success, adapter keeps its old value (null on the first load), the
        // pager gets that value, and the safe call skips setSchedules.
        DataManager.getSchedule {
            if (it is Success<*>) {
                this.adapter =
                    CalendarAdapter(it.responseValue as ArrayList<AvailabilityScheduleModel>, startDate)
            }
            binding.calendarList.adapter = adapter
            adapter?.setSchedules(weekList)
        }

        binding.viewgorupSelectWeek.precedentWeek.setOnClickListener { view ->
            moveToPrevWeek()
        }

        binding.viewgorupSelectWeek.nextWeek.setOnClickListener { view ->
            moveToNextWeek()
        }

        cancel.setOnMenuItemClickListener {
            dismiss()
            true
        }

        binding.btnNext.setOnClickListener {
            this.adapter

            dismiss()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProScheduleSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun moveToNextWeek() {
        // With four pages, a click at position 3 does nothing.
        if (currentPosition < weekList.size - 1) {
            currentPosition += 1
            refreshUIOnWeekChanged()
        }
    }

    private fun setViewWeekText(message: String) {
        binding.viewgorupSelectWeek.week.text = message
    }

    private fun refreshUIOnWeekChanged() {
        // Both calls read currentPosition, so it must be changed before this method runs.
        changeViewPage(currentPosition)
        setViewWeekText(getWeekViewText())
    }

    private fun changeViewPage(newPosition: Int) {
        binding.calendarList.setCurrentItem(newPosition, true)
    }

    private fun moveToPrevWeek() {
        if (currentPosition > 0) {
            currentPosition -= 1
            refreshUIOnWeekChanged()
        }
    }

    private fun getWeekViewText() : String {
        // For example, currentPosition 2 gives a date two weeks after startDate. The start and end
        // of that date's week are then passed as the two format arguments.
        val date = this.startDate.plusWeeks(currentPosition)
        return requireContext().getString(
            R.string.id_281020,
            date.getStartWeekOfCurrentDay().toString("MMM dd"),
            date.getEndWeekOfCurrentDay().toString("MMM dd, yyyy") )
    }

    companion object {
        @JvmStatic
        private fun newInstance(appointmentRequestModel: AppointmentRequestModel): ProScheduleSelectionFragment {
            val fragment = ProScheduleSelectionFragment()
            val args = Bundle()
            args.putSerializable("appointmentModel", appointmentRequestModel)
            fragment.arguments = args

            return fragment
        }

        fun show(fragmentManager: FragmentManager, appointmentRequestModel: AppointmentRequestModel) : ProScheduleSelectionFragment? {
            // If a fragment with TAG is already attached, no dialog is created and null is
            // returned.
            val prev = fragmentManager.fragments.firstOrNull { it.tag == TAG }
            if (prev == null) {
                val dialogFragment = newInstance(appointmentRequestModel)
                // Back presses and outside touches then do not close the dialog; only the cancel
                // menu item or the Next button call dismiss.
                dialogFragment.isCancelable = false
                dialogFragment.show(fragmentManager, TAG)
                return dialogFragment
            } else {
                return null
            }

        }

    }
}
