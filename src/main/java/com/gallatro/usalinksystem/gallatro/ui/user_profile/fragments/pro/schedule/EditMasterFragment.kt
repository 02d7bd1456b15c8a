/*
 * Lets a pro edit their recurring weekly schedule on a week calendar and save it to the server.
 * The stored schedule in DataManager.currentSession.user.schedule is the baseline: Save and close
 * compare the calendar's selection against it, and updateFixedSchedule overwrites it after each
 * successful save. When the selection has changed, Save first fetches additional schedule entries
 * and checks non-blocking ones for overlap with the selected blocks. If any overlap, the user
 * chooses whether to remove them all or review them, before the schedule is saved. The enableSave
 * flag is set by the calendar's block callback and later read by the close dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEditMasterBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.SelectionBlock
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.WeekSelection
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.getTimestampDiffInCellGap
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.ScrollDirection
import com.gallatro.usalinksystem.gallatro.utils.getDayStartTimeUnix
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.isEqual
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import org.joda.time.DateTime
import java.util.SortedMap

class EditMasterFragment : BaseFragment() {

    private var _binding: FragmentEditMasterBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding, so every
     * callback that reads it must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Recomputed each time the calendar reports an added block; it decides whether the close
     * dialog offers a save button.
     */
    private var enableSave = false

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditMasterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupWeekView()
            val currentSession = DataManager.currentSession
            val user = currentSession?.user
            val schedule = user?.schedule?.flatten()

            // Measures the bottom bar with no constraints to get its natural height before layout,
            // so the calendar can size its card around it.
            bottomBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            calendar.setUpCardView(bottomBar.measuredHeight)
            btnSave._isEnabled = false
            with(toolbar) {
                menu.findItem(R.id.close_btn).setOnMenuItemClickListener { cancelHandler(); true }
            }

            // A null schedule makes the comparison false, so the clear button stays enabled in
            // that case; only a known empty schedule disables it.
            if (schedule?.isEmpty() == true) btnClear.disable()

            // Save is enabled only once the flattened selection holds at least 12 entries, so 11
            // selected cells keep it disabled. Clear is enabled unless the selection is known to
            // be empty; a null selection counts as non-empty here.
            calendar.msWeekView?.onAddedBlock = {
                val selectedSchedule = calendar.msWeekView?.selectedSchedule
                val selectedList = selectedSchedule?.flatten()
                enableSave = (selectedList?.size ?: 0) >= 12
                DataManager.currentSession?.user?.schedule?.forEachIndexed { index, list ->
                    if(!list.isEqual(selectedSchedule?.get(index))) {
                        enableSave = enableSave
                    }
                }
                btnSave._isEnabled = enableSave
                btnClear._isEnabled = !(selectedList != null && selectedList.isEmpty())
            }

            btnClear.setOnClickListener {
                // Clearing only changes the on-screen selection and both buttons; the stored
                // schedule stays unchanged until a save succeeds.
                requireContext().modalDialog {
                    setTitle(getString(R.string.id_285002))
                    setMessage(getString(R.string.id_285003))
                    setNeutralButton(requireContext().getString(R.string.id_101024)) { _, _ -> }
                    setDestructiveButton(requireContext().getString(R.string.id_341050)) { _, _ ->
                        calendar.popup?.dismiss()
                        calendar.msWeekView?.clearAllSelections()
                        btnClear.disable()
                        btnSave.disable()
                    }
                }
            }

            // The listener is registered on the activity's fragment manager and bound to
            // viewLifecycleOwner, so it is removed with the view. Any result posted under this key
            // saves the current selection and shows the saved dialog in its override form.
            val key = "DISMISS_DIALOG"
            requireActivity().supportFragmentManager.setFragmentResultListener(
                key, viewLifecycleOwner
            ) { _, _ ->
                updateFixedSchedule(calendar.msWeekView?.selectedSchedule) {
                    showDialogSavedMaster(true)
                }
            }

            btnSave.setOnClickListener {

                // Both schedules become sorted lists of hour indexes, so two days holding the same
                // hours in a different order are not counted as changed.
                val currentSchedule = convertScheduleToInt(DataManager.currentSession?.user?.schedule)
                val selectedSchedule = calendar.msWeekView?.selectedSchedule
                val fixedSchedule = convertScheduleToInt(selectedSchedule)
                val masterCalendarSelected = calendar.msWeekView?.blocks

                val changedIndices = mutableListOf<Int>()

                // Only the stored schedule's days are walked, and each is compared with the
                // selected day at the same index.
                for ((index, innerList) in currentSchedule.withIndex()) {
                    if (!innerList.isEqual(fixedSchedule[index])) {
                        changedIndices.add(index)
                    }
                }

                // With no changed day and a non-empty stored schedule, it navigates on without any
                // network call. An empty stored schedule always goes through the save path, even
                // when nothing changed.
                if (changedIndices.isEmpty() && currentSchedule.flatten().isNotEmpty()) {
                    masterSaved()
                } else {
                    // Responses other than Success are ignored, so a failed fetch leaves the
                    // screen as it is with no message.
                    DataManager.getScheduleException { response ->
                        when (response) {
                            is Success<*> -> {
                                val listScheduleException = response.responseValue as List<AdditionalScheduleModel>?
                                val overriddenData =
                                    checkTimeConflicts(listScheduleException, masterCalendarSelected)

                                if (overriddenData.isNotEmpty()) {
                                    displayConflictAvailabilityDialog(overriddenData)
                                } else {
                                    updateFixedSchedule(selectedSchedule) {
                                        showDialogSavedMaster(false)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            // The calendar passes its own rect, the drag direction and a pixel delta. Posting
            // defers the check until the scroll view's current layout and scroll offsets are
            // available.
            calendar.onScroll = { calendarRect, scrollDirection, diff ->
                binding.scrollDayView.post {
                    // Built from the scroll offsets, this rect is the visible window in the
                    // content's coordinates, the same space as calendarRect.
                    val scrollDayViewRect = Rect(
                        binding.scrollDayView.scrollX,
                        binding.scrollDayView.scrollY,
                        binding.scrollDayView.scrollX + binding.scrollDayView.width,
                        binding.scrollDayView.scrollY + binding.scrollDayView.height
                    )

                    // For example, while dragging Up with the visible top below the calendar's
                    // top, the page scrolls by diff so the dragged area stays in view.
                    if ((scrollDayViewRect.top > calendarRect.top
                                && scrollDirection == ScrollDirection.Up)
                        || (scrollDayViewRect.bottom < calendarRect.bottom
                                && scrollDirection == ScrollDirection.Down)
                    ) {
                        /**
                         * scroll only when `scrollDayViewRect` and `calendarRect`
                         * has different top and bottom sides position
                         */
                        binding.scrollDayView.smoothScrollBy(0, diff)
                    }
                }
            }
        }
    }

    /**
     * analyze conflicts between non-blocking additional availability and current selection
     * @param additionalSchedules already scheduled new additional schedule time
     * @param masterBlocks all blocks selected by pro in the current calendar view
     */
    private fun checkTimeConflicts(
        additionalSchedules: List<AdditionalScheduleModel>?,
        masterBlocks: List<SelectionBlock>?
    ): SortedMap<Long, HashMap<String, ArrayList<AdditionalScheduleModel>>> {

        // Grouped first by day start, then by the block's time label; one availability entry
        // overlapping two blocks is stored under both labels.
        val overrideData: HashMap<Long, HashMap<String, ArrayList<AdditionalScheduleModel>>> =
            hashMapOf()
        masterBlocks?.forEach { block ->
            val blockIndexes = run {
                val startTimeAdjusted: Int
                // Selections are week-wide cell indexes with 48 half-hour cells per day. A first
                // selection of 100 gives day group 2 and start cell 100 - 96 = 4, and six
                // selections give end cell 9.
                val blockGroup = block.selections.first() / 48
                val startTimeCell = block.selections.first()
                val defaultTimeStartOfBlock = blockGroup * 48
                startTimeAdjusted = (startTimeCell - defaultTimeStartOfBlock)
                val endTimeAdjusted: Int = block.selections.size - 1 + startTimeAdjusted

                return@run Pair(startTimeAdjusted, endTimeAdjusted)
            }
            additionalSchedules?.filter { it.isBlocking.not() }?.forEach additionalBlock@ { additionalBlock ->
                val countGaps = ((additionalBlock.end - additionalBlock.start) / 1000 / 60 / 30).toInt()

                // get diff in number of gaps between the start of the day
                // and start for the availability time
                val diffCellGaps = run {
                    val startWeek = getStartWeekOfCurrentDay(DateTime(additionalBlock.start))
                    return@run getTimestampDiffInCellGap(
                        startWeek.millis, additionalBlock.start
                    )
                }
                // The range excludes its end, so it spans exactly countGaps cells and stops at the
                // last cell the availability covers.
                val availabilityCellIndexes = (diffCellGaps until (countGaps + diffCellGaps))

                // Overlap is tested on week-wide indexes: a block covering cells 66 to 70
                // conflicts with an availability at 68 to 70, but not with one at 71 to 73.
                if (block.selections.intersect(availabilityCellIndexes.toSet()).isEmpty())
                    return@additionalBlock

                val day = getDayStartTimeUnix(DateTime(additionalBlock.start))
                if (overrideData[day] == null) overrideData[day] = hashMapOf()

                // The label uses the block's in-day cell indexes, not the availability's, so every
                // availability that overlaps one block shares that block's label.
                val labelTime = run {
                    val timeStart =
                        WeekSelection.getHour12Format(requireContext(), blockIndexes.first)
                    val timeEnd =
                        WeekSelection.getHour12Format(requireContext(), blockIndexes.second)
                    return@run "$timeStart-$timeEnd"
                }
                if (overrideData[day]!![labelTime] == null) overrideData[day]!![labelTime] =
                    arrayListOf()
                overrideData[day]!![labelTime]?.add(additionalBlock)
            }
        }
        // Sorting the keys puts the days in ascending order of their start time for the dialogs
        // that list them.
        return overrideData.toSortedMap()
    }

    private fun displayConflictAvailabilityDialog(overrideData: SortedMap<Long,
            HashMap<String, ArrayList<AdditionalScheduleModel>>>) {
        // Neutral dismisses, Positive removes every conflicting entry and then saves, and Negative
        // hands the grouped data to a dialog for reviewing them one by one.
        requireContext().modalDialog {
            setMessage(getString(R.string.id_285019))
            setNeutralButton(getString(R.string.id_101024)) { _, _ -> }
            setPositiveButton(getString(R.string.id_285020)) { _, _ ->

                val exceptionsIds = arrayListOf<String>()
                // Ids are gathered across every day and label; an entry filed under two labels
                // adds its id twice.
                overrideData.values.onEach {
                    it?.values?.onEach { ids -> exceptionsIds.addAll(ids.map { data -> data.id }) }
                }

                // The schedule is saved only after the removal succeeds. On failure, message is
                // treated as a string resource id and the schedule is left unsaved.
                DataManager.removeException(exceptionsIds) {
                    when (it) {
                        is Success<*> -> {
                            updateFixedSchedule(binding.calendar.msWeekView?.selectedSchedule) {
                                showDialogSaveMasterOverrideAllConflicts()
                            }
                        }
                        else -> {
                            toastMe(getString(it.message!!))
                        }
                    }
                }
            }
            setNegativeButton(getString(R.string.id_285021)) { _, _ ->
                MSOverrideModificationsDialog.show(requireActivity().supportFragmentManager, overrideData)
            }
        }
    }

    private fun updateFixedSchedule(
        currentFixedSchedule: List<List<String>>?,
        completion: () -> Unit
    ) {
        // On failure the session copy is left untouched and completion never runs, so no success
        // dialog appears.
        DataManager.updateFixedSchedule(currentFixedSchedule) {
            when (it) {
                is Success<*> -> {
                    // Writing the saved selection into the session makes it the new baseline for
                    // later checks in cancelHandler and showDialogSavedMaster.
                    DataManager.currentSession?.user?.schedule = currentFixedSchedule
                    completion()
                }
                else -> {
                    toastMe(getString(it.message!!))
                }
            }
        }
    }

    /**
     * Unlike showDialogSavedMaster, confirming here pops back instead of navigating to the
     * availability screen.
     */
    private fun showDialogSaveMasterOverrideAllConflicts() {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_285022))
            setMessage(getString(R.string.id_285023))
            setNeutralButton(getString(R.string.id_101028)) { _, _ ->
                findNavController().popBackStack()
            }
        }
    }

    private fun showDialogSavedMaster(wasOverrideTime: Boolean) {
        // True when the stored schedule is empty, and that case takes priority over the override
        // flag.
        val isScheduleEmpty =
            DataManager.currentSession?.user?.schedule?.flatten()?.size == 0

        val title = run {
            return@run when {
                isScheduleEmpty -> getString(R.string.id_285000)
                wasOverrideTime -> getString(R.string.id_285026)
                else -> getString(R.string.id_285014)
            }
        }
        val message = run {
            return@run when {
                isScheduleEmpty -> getString(R.string.id_285001)
                wasOverrideTime ->
                    "${getString(R.string.id_285031)}\n${getString(R.string.id_285032)}"
                else -> "${getString(R.string.id_285015)}\n${getString(R.string.id_285016)}"
            }
        }

        requireContext().modalDialog {
            setTitle(title)
            setMessage(message)
            setNeutralButton(getString(R.string.id_101028)) { _, _ ->
                this@EditMasterFragment.masterSaved()
            }
        }
    }

    /**
     * The calendar timer is paused before deciding; only the dialog's keep-editing button resumes
     * it.
     */
    private fun cancelHandler() {
        val selection = binding.calendar.msWeekView?.selectedSchedule?.flatten()
        val currentSessionSchedule =
            DataManager.currentSession?.user?.schedule?.flatten()
        binding.calendar.msWeekView?.pauseTimer()

        // A null selection counts as unchanged and closes at once; otherwise the flattened
        // selection is compared with the flattened stored schedule.
        if (selection != null && !selection.isEqual(currentSessionSchedule)) {
            presentDialogOnCloseEditFirstTimeCalendar()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun presentDialogOnCloseEditFirstTimeCalendar() {
        // With enableSave true, the dialog offers to save before leaving and shows no message;
        // otherwise it only offers to keep editing or to discard.
        val title = if (enableSave) getString(R.string.id_285035)
        else getString(R.string.id_285034)
        val message = if (enableSave) null else getString(R.string.id_285036)

        requireContext().modalDialog {
            setTitle(title)
            if (message != null) setMessage(message)
            setNeutralButton(getString(R.string.id_101024)) { _, _ ->
                binding.calendar.msWeekView?.resumeTimer()
            }
            setDestructiveButton(getString(R.string.id_101036)) { _, _ ->
                findNavController().popBackStack()
            }
            if (enableSave) {
                // Saves the current selection with the same flow as a conflict-free Save, then
                // shows the saved dialog without the override wording.
                setPositiveButton(getString(R.string.id_101031)) { _, _ ->
                    updateFixedSchedule(binding.calendar.msWeekView?.selectedSchedule) {
                        showDialogSavedMaster(false)
                    }
                }
            }
        }
    }

    private fun masterSaved() {
        findNavController().navigate(R.id.action_EditMasterFragment_to_ProAvailabilityFragment)
    }

    private fun convertScheduleToInt(fixedSchedule: List<List<String>>?): List<List<Int>> {
        val scheduleIntList = mutableListOf<List<Int>>()

        // A null day becomes an empty list, so the result keeps one entry per day of the input and
        // each index still lines up with its day.
        fixedSchedule?.forEach { dayList ->
            val indexList = convertScheduleToInt(dayList?.toCollection(ArrayList()))
            scheduleIntList.add(indexList.toMutableList())
        }
        return scheduleIntList
    }

    private fun convertScheduleToInt(list: ArrayList<String>?): List<Int> {
        // Each hour string becomes its position in WeekSelection.getHoursString(); a string not
        // found there maps to -1.
        val hourList = WeekSelection.getHoursString()
        val indexList = mutableListOf<Int>()

        list?.forEach { hourString ->
            indexList.add(hourList.indexOf(hourString))
        }

        // Sorting makes the comparison in the Save handler independent of the order in which hours
        // were selected.
        indexList.sort()
        return indexList
    }

    private fun setupWeekView() {
        with(binding) {
            weekView.forMaster = true
            weekView.calendarDate = DateTime.now()
            // Left padding of one cell width keeps room for the first column, so the day columns
            // line up with the calendar grid.
            weekView.setPadding(Cell.cellSize, 0, 0, 0)
            // The calendar reports whether page scrolling should be allowed during a touch, so
            // dragging a selection does not also scroll the page.
            calendar.onTouchViewCalendar = {
                scrollDayView.isScrollEnabled = it
            }
        }
    }
}
