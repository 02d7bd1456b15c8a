package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import android.content.Context
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarWeekModel.Companion.addBlock
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.getTimestampDiffInCellGap
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.hourPattern
import org.joda.time.DateTime
import org.joda.time.LocalTime
import java.util.UUID

/**
 * State of one week of the availability grid: 7 days of 48 half-hour cells, cell id =
 * day * 48 + slot, with the timestamp of each cell and the sets of cells in each state
 * (unavailable, past, ASAP, booked, selected) plus the selection blocks drawn over them.
 */
class WeekSelection {

    val id: String = UUID.randomUUID().toString()

    var allAval = false
    var isClient = false
    var masterSchedule: List<List<String>>? = null

    /**
     * Master mode edits the fixed schedule, which has no past cells.
     */
    var master = false
        set(value) {
            field = value
            init()
        }

    /**
     * Setting the week start rebuilds the cell ids and their timestamps.
     */
    var weekStartTime: Long? = null
        set(value) {
            field = value
            init()
        }

    val cellIds = mutableListOf<Int>()
    val topIds = mutableListOf<Int>()
    val bottomIds = mutableListOf<Int>()
    val unixTimes = mutableListOf<Long>()

    val selectedCells = LinkedHashSet<Int>()
    val selectedApptCells = LinkedHashSet<Int>()
    val unavailableCells = LinkedHashSet<Int>()
    val pastCells = LinkedHashSet<Int>()
    val asapCells = LinkedHashSet<Int>()
    val exclusionCells = LinkedHashSet<Int>()
    val extensionsCells = LinkedHashSet<Int>()

    val blocks = LinkedHashSet<SelectionBlock>()
    val masterBlock = LinkedHashSet<SelectionBlock>()
    val bookedCellBlock = LinkedHashSet<SelectionBlock>()
    val blockViewPairHandler = BlockViewPairHandler()

    /**
     * Cells taken by pending appointments; they can be neither selected nor part of a block.
     */
    val disabledCells: Set<Int>
        get() = bookedCellBlock.flatMapTo(LinkedHashSet()) { it.selections }

    /**
     * Start times of the selected blocks.
     */
    val blockTime: List<Long>
        get() = blocks.mapNotNull { block -> block.head()?.let { unixTimes.getOrNull(it) } }

    fun setWeekStartTime(timestamp: Long) {
        weekStartTime = timestamp
    }

    private fun init() {
        topIds.clear()
        bottomIds.clear()
        cellIds.clear()
        unixTimes.clear()
        pastCells.clear()
        unavailableCells.clear()
        val now = DateTime.now().millis
        var start = weekStartTime
        var id = 0
        repeat(7) {
            repeat(48) { slot ->
                when (slot) {
                    0 -> topIds.add(id)
                    47 -> bottomIds.add(id)
                }
                // Every cell starts unavailable; the schedule later opens the available ones.
                if (!allAval) unavailableCells.add(id)
                cellIds.add(id)
                start?.let {
                    unixTimes.add(it)
                    if (it <= now && !master) pastCells.add(id)
                    start = it + CELL_MILLIS
                }
                id++
            }
        }
    }

    fun isNotValidCell(cellId: Int?): Boolean = cellId == null || !cellIds.contains(cellId)

    fun isDisabledCell(cellId: Int): Boolean = disabledCells.contains(cellId)

    fun getBlock(cellId: Int?): SelectionBlock? =
        cellId?.let { blocks.firstOrNull { block -> block.selections.contains(it) } }

    fun getBlock(blockId: String?): SelectionBlock? =
        blockId?.let { blocks.firstOrNull { block -> block.blockId == it } }

    fun addBlock(block: SelectionBlock): Boolean = blocks.addBlock(block)

    fun removeBlock(block: SelectionBlock) {
        blocks.remove(block)
    }

    /**
     * The blocks ending right before and starting right after the given one in the same day,
     * null where there is none.
     */
    fun getNearestBlock(block: SelectionBlock): List<SelectionBlock?> {
        val head = block.selections.minOrNull() ?: return emptyList()
        val tail = block.selections.maxOrNull() ?: return emptyList()
        val previous = if (topIds.contains(head)) null
        else blocks.firstOrNull { it != block && it.selections.contains(head - 1) }
        val next = if (bottomIds.contains(tail)) null
        else blocks.firstOrNull { it != block && it.selections.contains(tail + 1) }
        return listOf(previous, next)
    }

    fun asapFirst(): Int = asapCells.minOrNull() ?: -1

    fun asapLast(): Int = asapCells.maxOrNull() ?: -1

    /**
     * True when the cells run over more than one day.
     */
    fun isBorderIntersect(cells: List<Int>): Boolean = cells.map { it / CELLS_PER_DAY }.distinct().size > 1

    fun isTopBorderReach(cells: List<Int>): Boolean = cells.any { topIds.contains(it) }

    fun isBottomBorderReach(cells: List<Int>): Boolean = cells.any { bottomIds.contains(it) }

    fun isIntersectAnotherSegment(cells: List<Int>): Boolean = cells.any { selectedCells.contains(it) }

    /**
     * First cell of another block that the edited cells run into when growing downwards.
     */
    fun reachedTail(cells: List<Int>, editedCells: List<Int>): Int? =
        cells.filter { selectedCells.contains(it) && !editedCells.contains(it) }.minOrNull()

    /**
     * Last cell of another block that the edited cells run into when growing upwards.
     */
    fun reachedHead(cells: List<Int>, editedCells: List<Int>): Int? =
        cells.filter { selectedCells.contains(it) && !editedCells.contains(it) }.maxOrNull()

    fun removePairBlockView(blockViewPair: BlockViewPairT?) {
        blockViewPair?.let { blockViewPairHandler.removePair(it) }
    }

    fun clear() {
        blocks.clear()
        selectedCells.clear()
    }

    /**
     * ASAP covers the five cells that follow the current time.
     */
    fun prepareAsapCells() {
        asapCells.clear()
        val first = cellIds.firstOrNull { !pastCells.contains(it) && (unixTimes.getOrNull(it) ?: 0L) > DateTime.now().millis }
            ?: return
        // Only a week that holds the current time has ASAP cells.
        if (first == 0 || !pastCells.contains(first - 1)) return
        (first until first + ASAP_CELLS).filter { cellIds.contains(it) }.forEach { asapCells.add(it) }
    }

    /**
     * Whole-day exceptions make their day unavailable.
     */
    fun prepareUnavailableDays() {
        val weekStart = weekStartTime ?: return
        CalendarModel.instance.additionalSchedule
            ?.filter { getTimestampDiffInCellGap(it.start, it.end) == CELLS_PER_DAY - 1 }
            ?.forEach { dayOff ->
                val start = getTimestampDiffInCellGap(weekStart, dayOff.start)
                (start..start + CELLS_PER_DAY - 1).forEach { if (cellIds.contains(it)) unavailableCells.add(it) }
            }
    }

    /**
     * Splits the stored exceptions of this week into blocking (exclusion) and added (extension)
     * cells.
     */
    fun prepareExceptionsCells() {
        exclusionCells.clear()
        extensionsCells.clear()
        val weekStart = weekStartTime ?: return
        CalendarModel.instance.additionalSchedule?.forEach { exception ->
            exceptionCells(weekStart, exception).forEach {
                if (exception.isBlocking) exclusionCells.add(it) else extensionsCells.add(it)
            }
        }
    }

    /**
     * Pending appointments become booked blocks.
     */
    fun prepareBookedCells(bookedSchedules: List<AdditionalScheduleModel>) {
        bookedCellBlock.clear()
        val weekStart = weekStartTime ?: return
        bookedSchedules.forEach { schedule ->
            val cells = exceptionCells(weekStart, schedule)
            if (cells.isNotEmpty()) bookedCellBlock.add(SelectionBlock().apply { addAll(cells) })
        }
    }

    /**
     * The pro's availability of this week as blocks: the fixed schedule less the exclusions,
     * plus the extensions.
     */
    fun generateBlockGeneralWeek() {
        val available = sortedSetOf<Int>()
        available.addAll(masterCells().subtract(exclusionCells))
        available.addAll(extensionsCells.intersect(cellIds.toSet()))
        blocks.clear()
        selectedCells.clear()
        toBlocks(available).forEach { blocks.add(it) }
    }

    /**
     * In master mode the blocks are the fixed schedule itself.
     */
    fun processMasterBlock() {
        blocks.clear()
        selectedCells.clear()
        toBlocks(masterCells().toSortedSet()).forEach { blocks.add(it) }
    }

    /**
     * The fixed schedule kept aside to be drawn behind the week's own blocks.
     */
    fun processGhostMasterBlock() {
        masterBlock.clear()
        toBlocks(masterCells().toSortedSet()).forEach { masterBlock.add(it) }
    }

    private fun masterCells(): List<Int> {
        val cells = mutableListOf<Int>()
        masterSchedule?.forEachIndexed { day, hours ->
            hours.forEach { hour ->
                val slot = hoursString.indexOf(hour)
                if (slot > -1) cells.add(day * CELLS_PER_DAY + slot)
            }
        }
        return cells
    }

    private fun exceptionCells(weekStart: Long, schedule: AdditionalScheduleModel): List<Int> {
        val start = getTimestampDiffInCellGap(weekStart, schedule.start)
        val length = getTimestampDiffInCellGap(schedule.start, schedule.end)
        return (start..start + length).filter { cellIds.contains(it) }
    }

    /**
     * Runs of consecutive cells within one day, each as a block.
     */
    private fun toBlocks(sortedCells: Set<Int>): List<SelectionBlock> {
        val result = mutableListOf<SelectionBlock>()
        var current: SelectionBlock? = null
        for (cell in sortedCells) {
            val tail = current?.tail()
            if (current == null || tail == null || tail + 1 != cell || cell % CELLS_PER_DAY == 0) {
                current = SelectionBlock().also { result.add(it) }
            }
            current.add(cell)
        }
        return result
    }

    /**
     * Links a selection block to the view drawn for it.
     */
    data class BlockViewPairT(val blockId: String, val selectionViewId: Int)

    class BlockViewPairHandler {
        private val pairs = mutableListOf<BlockViewPairT>()

        fun addPair(pair: BlockViewPairT) {
            pairs.add(pair)
        }

        fun removePair(pair: BlockViewPairT) {
            pairs.remove(pair)
        }

        fun getBlockViewPair(selectionViewId: Int): BlockViewPairT? =
            pairs.lastOrNull { it.selectionViewId == selectionViewId }

        fun getBlockViewPair(blockId: String): BlockViewPairT? =
            pairs.lastOrNull { it.blockId == blockId }
    }

    companion object {
        private const val CELLS_PER_DAY = 48
        private const val ASAP_CELLS = 5
        private const val CELL_MILLIS = 30 * 60 * 1000L

        /**
         * Start time of each cell of a day, e.g. "0:00", "0:30" … "23:30", as the schedules
         * store them.
         */
        @JvmField
        val hoursString: List<String> =
            (0 until CELLS_PER_DAY).map { LocalTime.MIDNIGHT.plusMinutes(it * 30).toString(hourPattern) }

        /**
         * Day names from Sunday, the first day of a week.
         */
        val weekDay: List<Int> = listOf(
            R.string.week_day_sunday, R.string.week_day_monday, R.string.week_day_tuesday, R.string.week_day_wednesday,
            R.string.week_day_thursday, R.string.week_day_friday, R.string.week_day_saturday
        )

        fun getHoursString(): List<String> = hoursString

        /**
         * The start time of the cell in a 12-hour form, e.g. "1:30 PM".
         */
        fun getHour12Format(context: Context, cellIndex: Int): String {
            val slot = Math.floorMod(cellIndex, CELLS_PER_DAY)
            val hour24 = slot / 2
            val hour = if (hour24 % 12 == 0) 12 else hour24 % 12
            val dayPart = if (hour24 < 12) MSHour.DayPart.AM else MSHour.DayPart.PM
            val msHour = MSHour(hour, (slot % 2) * 30, dayPart)
            return "$msHour ${context.getString(msHour.dayPart.value)}"
        }
    }
}
