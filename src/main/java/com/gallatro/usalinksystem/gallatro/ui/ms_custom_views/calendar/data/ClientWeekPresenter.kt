/*
 * Keeps a single-choice booking grid for one week held in a WeekSelection: 7 days of 48 half-hour
 * cells, with each id equal to day * 48 + slot. setWeekStartTime runs init, which rebuilds the ids
 * and timestamps and flags past cells. generateProAvailability then frees cells from the fixed
 * schedule and the exception periods, and pushes the asap, past and unavailable sets to the
 * delegate. Clicks toggle one selected cell, report its timestamp through the callbacks and mirror
 * the change through setCellBook and removeCellBook.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.data.network.ProSchedule
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.getTimestampDiffInCellGap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ClientWeekPresenter(private var calendarViewDelegate: BaseWeekViewDelegate? = null) {
    private val weekSelection = WeekSelection()
    /**
     * Receives the clicked cell's timestamp in milliseconds when that cell becomes selected;
     * timeDeselect receives it when the cell is clicked off.
     */
    var timeSelected: ((Long) -> Unit)? = null
    var timeDeselect: ((Long) -> Unit)? = null
    var zoneId: DateTimeZone = DateTimeZone.getDefault()

    /**
     * The value goes to weekSelection before the field. Switching to false marks whole days off as
     * unavailable, and while the value is true addTimestamp flags no cell as past.
     */
    var isMaster = false
        set(value) {
            weekSelection.master = value
            field = value
            if (!value)
                prepareUnavailableDays()
        }

    /**
     * When false, init marks every cell unavailable, so only cells later freed by
     * prepareAvailableCells can be clicked.
     */
    var allAval = false


    /**
     * Only ids and timestamps are cleared; unavailable, past and selected cells built up earlier
     * stay. Timestamps are added only when a week start is set, one per cell at 30-minute steps,
     * so unixTimes[id] is the start of cell id.
     */
    fun init() {
        var start: Long? = weekSelection.weekStartTime
        weekSelection.apply {
            topIds.clear()
            bottomIds.clear()
            cellIds.clear()
            unixTimes.clear()
        }
        var id = 0
        // 7 days of 48 half-hour cells
        repeat(7) {
            repeat(48) {
                when (it) {
                    0 -> weekSelection.topIds.add(id)
                    47 -> weekSelection.bottomIds.add(id)
                }
                if (!allAval)
                    weekSelection.unavailableCells.add(id)
                weekSelection.cellIds.add(id)
                id++
                if (start != null) {
                    addTimestamp(start!!)
                    start = start?.plus(30 * 60 * 1000L)
                }
            }
        }
    }

    /**
     * Clicking a selected cell clears it. Clicking another cell first fires timeSelected, then
     * clears every earlier selection, so at most one cell stays selected.
     */
    fun onClickCell(cellId: Int?) {

        if (cellId == null || weekSelection.unavailableCells.contains(cellId))
            return
        if (weekSelection.selectedCells.contains(cellId)) {
            setCellDeselected(listOf(cellId))
            timeDeselect?.invoke(weekSelection.unixTimes[cellId])
        } else {
            timeSelected?.invoke(weekSelection.unixTimes[cellId])
            setCellDeselected(weekSelection.selectedCells)
            setCellSelected(listOf(cellId))
        }
    }


    fun addPastCells(id: Int) {
        weekSelection.pastCells.add(id)
    }

    fun prepareAsapCells() {
        weekSelection.prepareAsapCells()
    }

    fun addTimestamp(timestamp: Long) {
        // The new timestamp's index equals its cell id, so lastIndex marks that cell as past when
        // its time is not later than now.
        if (weekSelection.unixTimes.add(timestamp) && timestamp <= DateTime.now().millis && !isMaster) {
            addPastCells(weekSelection.unixTimes.lastIndex)
        }
    }

    fun setWeekStartTime(timestamp: Long) {
        weekSelection.weekStartTime = timestamp
        init()
    }

    /**
     * Only entries spanning exactly 47 cell gaps count as a day off. For each one, the 48 cells
     * from its offset to weekStartTime are marked unavailable, skipping ids outside the grid, so a
     * day off starting two days into the week covers cells 96 to 143.
     */
    fun prepareUnavailableDays() {
        val days = CalendarModel.instance.additionalSchedule?.filter {
            getTimestampDiffInCellGap(it.start, it.end) == 47
        }
        days?.forEach { dayOff ->
            val start = getTimestampDiffInCellGap(weekSelection.weekStartTime!!, dayOff.start)
            (start..start + 47).forEach { if (weekSelection.cellIds.contains(it)) weekSelection.unavailableCells.add(it) }
        }
    }

    private fun setCellSelected(cellsIds: Collection<Int>) {
        weekSelection.selectedCells.addAll(cellsIds)
        calendarViewDelegate?.setCellBook(cellsIds)
    }

    private fun setCellDeselected(cellsIds: Collection<Int>) {
        cellsIds.forEach {
            calendarViewDelegate?.removeCellBook(it)
        }
        weekSelection.selectedCells.removeAll(cellsIds)
    }

    fun reset() {
        weekSelection.selectedCells.forEach {
            calendarViewDelegate?.removeCellBook(it)
        }
        weekSelection.selectedCells.clear()
    }


    /**
     * Each inner list is one day of hour strings. A string's position in WeekSelection.hoursString
     * plus day * 48 gives the cell, so position 18 on day 1 is cell 66.
     */
    fun generateCellsFromFixedSchedule(schedule: List<List<String>>?): List<Int> {
        val days = mutableListOf<Int>()
        schedule?.forEachIndexed { index, dayValue ->
            if (dayValue.size == 0) return@forEachIndexed
            val dayStart = index * 48
            dayValue.forEach { hour ->
                days.add(WeekSelection.hoursString.indexOf(hour) + dayStart)
            }
        }
        return days
    }

    /**
     * Every cell from the exception's start offset through its end offset, both inclusive, goes to
     * exclusionCells if the exception is blocking, else to extensionsCells. These ids are not
     * clipped to the grid here.
     */
    fun prepareExceptionsCells() {
        CalendarModel.instance.additionalSchedule?.forEach { exception ->
            val start = DateTime(exception.start, zoneId).millis
            val end = DateTime(exception.end, zoneId).millis
            val startTimestamp = getTimestampDiffInCellGap(weekSelection.weekStartTime!!, start)
            val diffTimestamp = getTimestampDiffInCellGap(start, end)
            (startTimestamp..startTimestamp + diffTimestamp).forEach {
                if (exception.isBlocking)
                    weekSelection.exclusionCells.add(it)
                else weekSelection.extensionsCells.add(it)
            }
        }
    }

    /**
     * Fixed-schedule cells that are not excluded, plus extension cells inside the grid, are
     * removed from unavailableCells; nothing is added back.
     */
    fun prepareAvailableCells(proSchedule: ProSchedule?) {
        val days = generateCellsFromFixedSchedule(proSchedule?.master)
        val availableCells = mutableSetOf<Int>()
        availableCells.addAll(days.subtract(weekSelection.exclusionCells))
        availableCells.addAll(weekSelection.extensionsCells.intersect(weekSelection.cellIds))
        weekSelection.unavailableCells.removeAll(availableCells)
    }

    /**
     * The schedule is stored first because prepareExceptionsCells reads it from the shared model,
     * and exceptions must exist before prepareAvailableCells subtracts them. weekStartTime must
     * already be set.
     */
    fun generateProAvailability(proSchedule: ProSchedule?) {
        CalendarModel.instance.additionalSchedule = proSchedule?.schedule
        prepareExceptionsCells()
        prepareAvailableCells(proSchedule)
        prepareAsapCells()

        calendarViewDelegate?.drawAsapCell(weekSelection.asapCells)
        calendarViewDelegate?.drawPastCells(weekSelection.pastCells)
        calendarViewDelegate?.drawUnavailableCells(weekSelection.unavailableCells)

    }
}
