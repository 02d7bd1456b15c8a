/*
 * Keeps the selection state of one calendar week and turns cell taps into booked cells, selection
 * blocks and drawing calls on the delegate. Cells are numbered per week with 48 per day, so cell /
 * 48 is the day and unixTimes maps a cell to its time. Tap handlers change weekSelection first and
 * then tell calendarViewDelegate what to draw or remove. For non-master weeks each edit of a day
 * is compared with the master weekly hours, and the difference is sent through DataManager as
 * extension and exclusion exceptions, whose responses replace
 * CalendarModel.instance.additionalSchedule.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.getTimestampDiffInCellGap
import com.gallatro.usalinksystem.gallatro.utils.getDayEndTimeUnix
import com.gallatro.usalinksystem.gallatro.utils.getDayStartTimeUnix
import org.joda.time.DateTime

/**
 * The delegate is optional; with none set, every draw call is skipped but the selection state
 * still changes.
 */
class CalendarWeekModel(private var calendarViewDelegate: CalendarViewDelegate? = null) {

    /**
     * Setting this rebuilds selectedApptCells through updateSelectedTime, so assign it after
     * weekSelection and its unixTimes are ready.
     */
    var scheduledSelectedTime: Long? = null
        set(value) {
            field = value
            updateSelectedTime()
        }

    /**
     * Any assignment, including null, reruns updateSelectedTime, which also clears and rebuilds
     * the appointment cells.
     */
    var unscheduledSelectedTime: Long? = null
        set(value) {
            field = value
            updateSelectedTime()
        }

    var weekSelection: WeekSelection = WeekSelection()
        set(value) {
            field = value
            updateSelectedTime()
        }

    var selectScheduledTime: ((Long) -> Unit)? = null

    var timeDeselect: ((time: Long) -> Unit)? = null

    var timeSelected: ((Long, Boolean) -> Unit)? = null

    /**
     * The flag is copied into weekSelection before it is stored, and turning it off reruns
     * prepareUnavailableDays for the new mode.
     */
    var isMaster: Boolean = false
        set(value) {
            weekSelection.master = value
            field = value
            if (!value) {
                prepareUnavailableDays()
            }
        }

    /**
     * Number of consecutive cells one client tap books, starting at the tapped cell.
     */
    var clientBlockLength: Int = 1

    // Books a run of `clientBlockLength` cells without tracking selection blocks
    fun onClickCellSingleSelection1(cellId: Int?) {
        // Taps on null or unavailable cells do nothing.
        if (cellId != null && !weekSelection.unavailableCells.contains(cellId)) {
            if (weekSelection.selectedCells.contains(cellId)) {
                // Deselect if selected
                setCellDeselectedBook(listOf(cellId))
                timeDeselect?.invoke(weekSelection.unixTimes[cellId])
            } else if (weekSelection.selectedApptCells.contains(cellId)) {
                selectScheduledTime?.invoke(weekSelection.unixTimes[cellId])
            } else {
                // For example cell 10 with clientBlockLength 3 gives cells 10, 11 and 12; if any
                // of them is outside cellIds the tap is ignored.
                val needToSelect = getClientPrevBlock(cellId)
                // Select cells
                if (needToSelect.subtract(weekSelection.cellIds.toSet()).isNotEmpty())
                    return

                if (CalendarModel.instance.clientWidgetType == CalendarModel.ClientWidgetType.SingleSelection) {
                    // Deselect current selection
                    setCellDeselectedBook(weekSelection.selectedCells)
                    // A pending time carried in from outside is dropped here, before the new run
                    // is booked, so only the new run stays selected.
                    if ((unscheduledSelectedTime ?: 0L) > 0L)
                        weekSelection.selectedCells.clear()
                    setCellBook(needToSelect)
                    // Setting null here still runs updateSelectedTime, which rebuilds the
                    // appointment cells from scheduledSelectedTime.
                    unscheduledSelectedTime = null
                    timeSelected?.invoke(weekSelection.unixTimes[cellId], false)
                } else {
                    // Max selection is 3
                    val selectedCount = CalendarModel.instance.selectedWeeks.sumOf { it.selectedCells.size }
                    if (selectedCount < 3) {
                        setCellBook(needToSelect)
                        timeSelected?.invoke(weekSelection.unixTimes[cellId], false)
                    }
                }
            }
        }
    }

    // When user tap a cell on widget.
    // We need to generate(prepare) selection block based on `clientBlockLength`
    fun onClickCellSingleSelection(cellId: Int?) {
        if (cellId != null && !weekSelection.unavailableCells.contains(cellId)) {
            if (weekSelection.selectedCells.contains(cellId)) {
                // Deselect if selected
                val block = weekSelection.getBlock(cellId)
                block?.let {
                    weekSelection.removeBlock(it)
                    setCellDeselectedBook(it.selections)
                    timeDeselect?.invoke(weekSelection.unixTimes[cellId])
                }
            } else if (weekSelection.selectedApptCells.contains(cellId)) {
                selectScheduledTime?.invoke(weekSelection.unixTimes[cellId])
            } else {
                if (CalendarModel.instance.clientWidgetType == CalendarModel.ClientWidgetType.SingleSelection) {
                    // Deselect current selection
                    setCellDeselectedBook(weekSelection.selectedCells)
                    // Single selection keeps at most one block, so the old blocks go before the
                    // new one-cell block is added.
                    weekSelection.blocks.clear()

                    setCellBook(listOf(cellId))
                    unscheduledSelectedTime = null
                    weekSelection.blocks.add(SelectionBlock(cellId, 0))
                    timeSelected?.invoke(weekSelection.unixTimes[cellId], false)
                } else {
                    // Max selection is 3
                    val selectedCount = CalendarModel.instance.selectedWeeks.sumOf { it.blocks.size }
                    if (selectedCount < 3) {
                        val addBlock = getClientPrevBlock(cellId)
                        // The run is booked only when all its cells exist in this week and none is
                        // already selected.
                        if (addBlock.subtract(weekSelection.cellIds.toSet()).isEmpty()
                            && addBlock.intersect(weekSelection.selectedCells.toSet()).isEmpty()
                        ) {
                            setCellBook(addBlock)
                            weekSelection.blocks.add(SelectionBlock(cellId, clientBlockLength - 1))
                            timeSelected?.invoke(weekSelection.unixTimes[cellId], false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns clientBlockLength ids counting up from startCellId; a length of 0 or less gives an
     * empty list.
     */
    private fun getClientPrevBlock(startCellId: Int): List<Int> {
        // List cell ids from clientBlockLength.
        val addBlock = mutableListOf<Int>()
        for (id in startCellId until startCellId + clientBlockLength) {
            addBlock.add(id)
        }
        return addBlock
    }

    private fun updateSelectedTime() {
        unscheduledSelectedTime?.let {
            // indexOfFirst gives the cell whose time equals the pending time, or -1 when the time
            // is not in this week, in which case nothing is booked.
            val index = weekSelection.unixTimes.indexOfFirst { value ->
                return@indexOfFirst value == unscheduledSelectedTime
            }
            if (index > -1) {
                setCellBook(listOf(index))
                weekSelection.blocks.add(SelectionBlock(index, 0))
                // The true flag marks a selection restored from a stored time, while taps pass
                // false.
                timeSelected?.invoke(unscheduledSelectedTime!!, true)
            }
        }

        // Appointment cells are always rebuilt from scratch, so only the current
        // scheduledSelectedTime stays marked.
        weekSelection.selectedApptCells.clear()

        scheduledSelectedTime?.let {
            val index = weekSelection.unixTimes.indexOfFirst { value ->
                return@indexOfFirst value == scheduledSelectedTime
            }
            if (index > -1) {
                setCellSelectedAppt(listOf(index))
            }
        }
    }

    fun setWeekStartTime(timestamp: Long) {
        weekSelection.setWeekStartTime(timestamp)
    }

    fun onClickCell(cellId: Int?, length: Int = 3, multipleHandler: Boolean = false) {

        // Both checks guard the later lookups into selectedCells and unixTimes.
        if (weekSelection.isNotValidCell(cellId) || cellId == null)
            return

        if (weekSelection.isDisabledCell(cellId))
            return

        val mCellId: Int = cellId

        val mSelectedBlock: SelectionBlock?
        // selection blocks
        // check if not present in other block
        if (!weekSelection.selectedCells.contains(mCellId - 1) || multipleHandler) {

            var newCell = mCellId

            // move the start up when the cell is close to the bottom of a day
            for (bottomId in weekSelection.bottomIds) {
                // With bottomId 47 and tap 45, the window 44..47 matches and the block starts at
                // 44, so a full block fits before the day ends.
                if (mCellId >= bottomId - 3 && mCellId <= bottomId) {
                    newCell = bottomId - 3
                    break
                }
            }

            var lengthF = length

            // handle asap here
            if (!CalendarModel.instance.isAsap) {
                if (weekSelection.asapCells.contains(newCell))
                    // Outside ASAP mode a start inside the ASAP window moves to the first cell
                    // after it.
                    newCell = weekSelection.asapLast() + 1
            } else {
                // check if all selected +1 asap is included then move to first
                // asap and extend length
                if (weekSelection.asapCells.contains(newCell) || weekSelection.asapCells.contains(newCell - 1)) {
                    // In ASAP mode the start snaps back to the first ASAP cell and the length
                    // grows to keep the end: asapFirst 20, start 22, length 3 gives start 20,
                    // length 5.
                    lengthF += (newCell - weekSelection.asapFirst())
                    newCell = weekSelection.asapFirst()
                }
            }

            mSelectedBlock = SelectionBlock(newCell, lengthF)
            setCellSelected(mSelectedBlock.selections)

            val iterator = weekSelection.blocks.iterator()
            // Every existing block overlapping the new one is folded into it and dropped, and its
            // view is removed through onBlockRemoved.
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!mSelectedBlock.intersect(item)) {
                    continue
                }

                mSelectedBlock.union(item)
                iterator.remove()
                onBlockRemoved(item.blockId)
            }

        } else {
            // extend the block that ends right before this cell
            mSelectedBlock = weekSelection.getBlock(mCellId - 1) ?: return
            setCellSelected(listOf(mCellId))

            mSelectedBlock.add(mCellId)
            // The grown block is taken out and added back below, and its old view is removed so it
            // can be drawn again at the new size.
            weekSelection.removeBlock(mSelectedBlock)
            onBlockRemoved(mSelectedBlock.blockId)
        }


        if (mSelectedBlock == null)
            return

        // sort selection
        val selections = mSelectedBlock.selections.sorted()
        // Blocks are kept in ascending cell order, which later code relies on when reading the
        // first cell as the start.
        mSelectedBlock.replace(selections)

        // addBlock only stores blocks whose isValid() is true.
        weekSelection.addBlock(mSelectedBlock)

        // The tapped day's exceptions are recalculated before neighbours are merged.
        saveExceptions(cellId)

        mergeNearestBlocks(mSelectedBlock)


    }

    /**
     * Folds every adjacent block from getNearestBlock into the given one, then asks the delegate
     * to draw it from its first cell with its cell count; the block must not be empty.
     */
    private fun mergeNearestBlocks(mSelectedBlock: SelectionBlock) {
        // check for other blocks
        var intersected = false;
        for (item in weekSelection.getNearestBlock(mSelectedBlock)) {
            if (item == null) continue
            intersected = true
            mSelectedBlock.union(item)
            weekSelection.blocks.remove(item)
            onBlockRemoved(item.blockId)
        }
        if (intersected) {
            val selections = mSelectedBlock.selections.sorted()
            mSelectedBlock.replace(selections)
        };

        // send it to drawing
        val selections = mSelectedBlock.selections
        calendarViewDelegate?.processAsapSegmentView()
        calendarViewDelegate?.onBlockAdded(
            mSelectedBlock.blockId,
            mSelectedBlock.selections.first(), mSelectedBlock.selections.size)
    }

    fun prepareAsapCells() {
        weekSelection.prepareAsapCells()
    }

    fun getUnixStamps(): List<Long> {
        return weekSelection.unixTimes
    }

    fun prepareUnavailableDays() {
        weekSelection.prepareUnavailableDays()
    }

    fun isBlockIntersectWithAsapBlock(): Boolean {
        return weekSelection.asapCells.intersect(weekSelection.selectedCells).isNotEmpty()
    }

    /**
     * A ghost touch is a tap on a drawn block view: the view id leads to the pair, the pair to the
     * block, and both are removed.
     */
    fun onGhostTouch(selectionId: Int) {
        val pair = weekSelection.blockViewPairHandler.getBlockViewPair(selectionId)
        val selectedBlock = weekSelection.getBlock(pair?.blockId)
        removePairBlockView(pair)
        removeSelectionBlock(selectedBlock)

        // The day of the removed block's first cell is then saved again, so its exceptions follow
        // the removal.
        saveExceptions(selectedBlock?.selections?.firstOrNull())
    }

    /**
     * Looks up the view paired with the block, refreshes the ASAP segment, forgets the pair and
     * tells the delegate which view to remove.
     */
    fun onBlockRemoved(selectionBlockId: String) {
        val pair = weekSelection.blockViewPairHandler.getBlockViewPair(selectionBlockId)
        val segmentView = pair?.selectionViewId
        val block = weekSelection.getBlock(pair?.blockId)

        val asapCells = weekSelection.asapCells
        calendarViewDelegate?.processAsapSegmentView()

        removePairBlockView(pair)
        calendarViewDelegate?.onBlockRemoved(segmentView)
    }

    /**
     * Removal order matters: the block leaves weekSelection, its cells are unmarked, and only then
     * is its view dropped.
     */
    private fun removeSelectionBlock(selectionBlock: SelectionBlock?) {
        if(selectionBlock!=null){
            weekSelection.removeBlock(selectionBlock)
            setCellDeselected(selectionBlock.selections)
            onBlockRemoved(selectionBlock.blockId)
        }
    }

    fun checkIntersectBorder(cellIs: List<Int>): Boolean {
        return weekSelection.isBorderIntersect(cellIs)
    }

    fun isTopBorderReach(cellIs: List<Int>): Boolean {
        return weekSelection.isTopBorderReach(cellIs)
    }

    fun isBottomBorderReach(cellIs: List<Int>): Boolean {
        return weekSelection.isBottomBorderReach(cellIs)
    }

    fun isIntersectAnotherBlock(cellIs: List<Int>): Boolean {
        return weekSelection.isIntersectAnotherSegment(cellIs)
    }

    fun reachedTail(cellIs: List<Int>, editedCells: List<Int>): Int?{
       return weekSelection.reachedTail(cellIs, editedCells)
    }

    fun reachedHead(cellIs: List<Int>, editedCells: List<Int>): Int?{
       return weekSelection.reachedHead(cellIs, editedCells)
    }

    fun checkForOverlappingBlock(cellId: Int?) {
        // remove the block that contains this cell
        val block = weekSelection.getBlock(cellId)
        removeSelectionBlock(block)
    }

    fun getBlockId(id: Int?): String? {
        return weekSelection.getBlock(id)?.blockId
    }

    fun removePairBlockView(blockViewPair: WeekSelection.BlockViewPairT?) {
        weekSelection.removePairBlockView(blockViewPair)
    }

    fun getWeekBlocks(): LinkedHashSet<SelectionBlock> {
        return weekSelection.blocks
    }

    fun getWeekMasterBlocks(): LinkedHashSet<SelectionBlock> {
        return weekSelection.masterBlock
    }

    // draws unavailable, past and asap cells
    fun drawSpecCells() {
        calendarViewDelegate?.drawUnavailableCell(weekSelection.unavailableCells)
        calendarViewDelegate?.drawPastCell(weekSelection.pastCells)
        calendarViewDelegate?.drawAsapCell(weekSelection.asapCells)
    }

    fun generateBlockGeneralWeek() {
        drawBlocks()
    }

    /**
     * Each block loses invalid and disabled cells in place before it is drawn, and blocks left
     * empty are skipped.
     */
    private fun drawBlocks() {
        for (item in weekSelection.blocks) {
            item.selections.removeIf { weekSelection.isNotValidCell(it) || weekSelection.isDisabledCell(it) }

            if (item.selections.isEmpty() || weekSelection.isNotValidCell(item.selections.first()))
                continue

            setCellSelected(item.selections)
            calendarViewDelegate?.onBlockAdded(item.blockId, item.selections.first(), item.selections.size, false)
        }
    }

    fun clearAll() {
        // Cells must be unmarked in the view before weekSelection.clear() drops the blocks that
        // list them.
        weekSelection.blocks.forEach { setCellDeselected(it.selections) }
        weekSelection.clear()
    }

    fun drawMaster() {
        weekSelection.processMasterBlock()
        drawBlocks()
    }

    private fun setCellSelected(cellsIds: Collection<Int>) {
        weekSelection.selectedCells.addAll(cellsIds)
        calendarViewDelegate?.setCellSelected(cellsIds)
    }

    private fun setCellBook(cellsIds: Collection<Int>) {
        weekSelection.selectedCells.addAll(cellsIds)
        updateBookedCell(cellsIds)
    }

    private fun setCellSelectedAppt(cellsIds: Collection<Int>) {
        weekSelection.selectedApptCells.addAll(cellsIds)
        updateScheduledCell()
    }

    private fun updateBookedCell(cellsIds: Collection<Int>) {
        calendarViewDelegate?.setCellBook(cellsIds);
    }

    fun updateScheduledCell() {
        weekSelection.selectedApptCells.forEach {
            calendarViewDelegate?.setCellSelectedAppt(it)
        }
    }

    fun updateBookedCell() {
        for (item in weekSelection.blocks) {
            calendarViewDelegate?.setCellBook(item.selections);
        }
    }

    fun updateProBookedCell() {
        for (item in weekSelection.bookedCellBlock) {
            calendarViewDelegate?.updateProBookedCell(item.selections)
        }
    }

    private fun setCellDeselected(cellsIds: Collection<Int>?) {
        cellsIds?.apply {
            weekSelection.selectedCells.removeAll(this)
            calendarViewDelegate?.setCellDeselected(this)
        }
    }

    private fun setCellDeselectedBook(cellsIds: Collection<Int>) {
        cellsIds.forEach { calendarViewDelegate?.removeCellBook(it) }
        weekSelection.selectedCells.removeAll(cellsIds)
    }

    fun generateMasterGhostBlocks() {
        weekSelection.processGhostMasterBlock()
    }

    fun drawMasterGhost() {
        // The week's weekly hours are kept aside here; the save reads them to tell extra hours apart.
        generateMasterGhostBlocks()
        // Master blocks lying wholly in past cells are not drawn.
        for (item in weekSelection.masterBlock) {

            if(weekSelection.pastCells.containsAll(item.selections))
                continue

            calendarViewDelegate?.drawMasterBlock(item.selections)
        }
    }

    /**
     * Builds seven lists, one per weekday, of the hour strings held by the selected blocks, e.g.
     * cell 100 is day 2, offset 96, so hoursString[4] goes into list 2.
     */
    fun getSelectedSchedule(): List<List<String>> {

        val scheduleList = mutableListOf<ArrayList<String>>()
        val todayUnix = DateTime.now().millis

        // one list per day of the week
        for (i in 0..6) {
            scheduleList.add(arrayListOf())
        }

        //  day time loop
        for (block in weekSelection.blocks) {
            val blockHours = arrayListOf<String>()
            // The day is taken from the block's first cell only, so every cell is read as part of
            // that day.
            val day = block.selections.first() / 48

            val offSet = day * 48
            val sortedArray = ArrayList(block.selections).sorted()
            // Sorting replaces the block's own selections, so this read also reorders the stored
            // block.
            block.replace(sortedArray)
            block.selections.forEach {
                val cellId = it - offSet
                blockHours.add(WeekSelection.hoursString[cellId])
            }

            // Sorting hours of the day
            blockHours.sort()
            val existing = scheduleList[day]

            // Concat blocks
            val newList = arrayListOf<String>()
            newList.addAll(existing)
            newList.addAll(blockHours)

            // Add Updated list
            scheduleList.removeAt(day)
            scheduleList.add(day, newList)
        }
        return scheduleList
    }

    fun addPair(blockId: String, selectionId: Int) {
        val pair = WeekSelection.BlockViewPairT(blockId, selectionId)
        weekSelection.blockViewPairHandler.addPair(pair)
    }

    fun prepareExceptionsCells() {
        weekSelection.prepareExceptionsCells()
    }

    /**
     * Turns a cell into the start and end of its day and recalculates that day's exceptions.
     */
    private fun saveExceptions(cellId: Int?) {
        if (cellId == null)
            return

        val time = DateTime(weekSelection.unixTimes[cellId])
        val editStart = time.getDayStartTimeUnix()
        val editEnd = time.getDayEndTimeUnix()
        handleAndSaveExceptions(editStart, editEnd)
    }

    private fun handleAndSaveExceptions(startEditDay: Long, endEditDay: Long) {

        // Master weeks define the weekly hours themselves, so they never create exceptions.
        if (weekSelection.master)
            return

        // existing extensions and exclusions inside the edited day
        var existingExtensionEx = CalendarModel.instance.additionalSchedule?.filter { !it.isBlocking }?.filter {
            it.start >= startEditDay && it.end <= endEditDay
        }
        var excludedBlocksEx = CalendarModel.instance.additionalSchedule?.filter { it.isBlocking }?.filter {
            it.start >= startEditDay && it.end <= endEditDay
        }

        val startOfWeek = weekSelection.weekStartTime!!
        val masterCells = mutableListOf<Int>()

        // The day's first cell index in this week; with 48 cells per day the day spans dayStart to
        // dayStart + 47.
        val dayStart = getTimestampDiffInCellGap(startOfWeek, startEditDay)
        val dayEnd = dayStart + 47

        weekSelection.masterBlock.forEach {
            masterCells.addAll(it.selections)
        }

        val masterUiSelection = mutableListOf<Int>().apply {
            for (item in masterCells) {
                if ((item in (dayStart..dayEnd))) add(item)
            }
        }

        val selectedCells = mutableListOf<Int>()
        weekSelection.blocks.forEach {
            selectedCells.addAll(it.selections)
        }

        val uiSelection = mutableListOf<Int>().apply {
            for (item in selectedCells) {
                if ((item in dayStart..dayEnd)) add(item)
            }
        }

        masterUiSelection.sort()
        uiSelection.sort()

        // With master cells 100..103 and selected cells 102..105, cells 104 and 105 become an
        // extension and 100 and 101 an exclusion.
        val needToExten = uiSelection.subtract(masterUiSelection.toSet()).toMutableList()
        val needToExclude = masterUiSelection.subtract(uiSelection.toSet()).toMutableList()

        needToExten.sort()
        needToExclude.sort()

        val extensionExceptions = extractExceptions(needToExten)
        val excludedExceptions = extractExceptions(needToExclude)

        // replace the stored exceptions of this day with the new ones

        if (extensionExceptions.isNotEmpty()) {
            // New extensions are sent only after the old ones of this day are removed, through the
            // callback.
            removeExceptions(existingExtensionEx) {
                addNewExtension(extensionExceptions)
            }
        }
        if (excludedExceptions.isNotEmpty()) {
            removeExceptions(excludedBlocksEx) {
                addNewExclusions(excludedExceptions)
            }
        }

        // When a kind has no new runs, its old exceptions for the day are still removed so the day
        // falls back to the master hours.
        if (excludedExceptions.isEmpty()) {
            removeExceptions(excludedBlocksEx)
        }

        if (extensionExceptions.isEmpty()) {
            removeExceptions(existingExtensionEx)
        }

    }

    /**
     * Sends one request per run; each success replaces the whole additionalSchedule with the
     * returned list, and a failure shows the response message.
     */
    private fun addNewExclusions(newExclusion: List<Pair<Long, Long>>) {
        newExclusion.forEach { it ->
            DataManager.setExclusionSchedule(it.first, it.second) { response ->
                if (response is Success<*>) {
                    CalendarModel.instance.additionalSchedule = response.responseValue as List<AdditionalScheduleModel>
                } else {
                    calendarViewDelegate?.let {
                        it.showMessage(response.message!!)
                    }
                }
            }
        }

    }

    /**
     * Same flow as addNewExclusions, but it stores extension runs.
     */
    private fun addNewExtension(newExtension: List<Pair<Long, Long>>) {
        newExtension.forEach { it ->
            DataManager.setExtensionSchedule(it.first, it.second) { response ->
                if (response is Success<*>) {
                    CalendarModel.instance.additionalSchedule = response.responseValue as List<AdditionalScheduleModel>
                } else {
                    calendarViewDelegate?.let {
                        it.showMessage(response.message!!)
                    }
                }
            }

        }

    }

    private fun removeExceptions(exceptions: List<AdditionalScheduleModel>?, callback: (() -> Unit)? = null) {

        // An empty list needs no request, so the callback runs at once.
        if (exceptions?.isEmpty() == true) {
            callback?.invoke()
            return
        }

        val exceptionsIds = exceptions?.map { it.id }

        DataManager.removeException(exceptionsIds) { response ->
            if (response is Success<*>) {
                CalendarModel.instance.additionalSchedule = response.responseValue as List<AdditionalScheduleModel>
            } else {
                calendarViewDelegate?.let {
                    it.showMessage(response.message!!)
                }
            }
            // The callback runs after the response whether it succeeded or not, so new exceptions
            // are still sent after a failed removal.
            callback?.invoke()
        }

    }

    // Splits sorted cell ids into runs of consecutive cells as (start time, end time) pairs
    private fun extractExceptions(exceptions: MutableList<Int>): List<Pair<Long, Long>> {

        val exclusionTimeBlocks = mutableListOf<Pair<Long, Long>>()
        val exclusion = mutableSetOf<Int>()

        while (exceptions.isNotEmpty()) {
            exclusion.clear()
            val first = exceptions.first()
            var visit = first
            while (exceptions.contains(visit)) {
                exclusion.add(visit)
                exceptions.remove(visit)
                visit++
            }
            exclusionTimeBlocks.add(Pair(weekSelection.unixTimes[first], weekSelection.unixTimes[exclusion.last()]))
        }
        return exclusionTimeBlocks
    }

    /**
     * True when any booked block shares a cell with the inclusive range startTag..endTag.
     */
    fun exitsBookedTag(startTag: Int, endTag: Int): Boolean {
        for (item in weekSelection.bookedCellBlock) {
            val taggedCells: MutableSet<Int> = IntRange(startTag, endTag).toMutableSet()
            if (item.selections.intersect(taggedCells).isNotEmpty())
                return true
        }
        return false
    }

    /**
     * Maps each day's hour strings to week cell ids: day 2 with the string at hoursString index 4
     * gives 4 + 96 = 100.
     */
    fun generateCellsFromFixedSchedule(schedule: List<List<String>>?): MutableList<Int> {
        val masterCell = mutableListOf<Int>()
        schedule?.forEachIndexed { index, value ->
            if (value.isNotEmpty()) {
                val dayStartCell = index * 48
                value.forEach {
                    masterCell.add(WeekSelection.hoursString.indexOf(it) + dayStartCell)
                }
            }

        }
        return masterCell
    }

    fun prepareAvailableCells(editableDays: List<Long>? = null) {
        val uiDayIds = mutableListOf<Int>()
        if (editableDays != null) {
            for (item in editableDays) {
                val timestampDiffInCellGap = getTimestampDiffInCellGap(weekSelection.weekStartTime!!, item)
                uiDayIds.add(timestampDiffInCellGap)
            }
        }

        val masterCells = generateCellsFromFixedSchedule(weekSelection.masterSchedule)
        val targetSchedule = LinkedHashSet<Int>()
        // Available cells are the master cells minus the exclusions, plus the extensions that fall
        // inside this week's cells.
        targetSchedule.addAll(masterCells.subtract(weekSelection.exclusionCells.toSet()))
        targetSchedule.addAll(weekSelection.extensionsCells.intersect(weekSelection.cellIds.toSet()))

        // Without editable days every target cell becomes available; otherwise only ids that are
        // in both uiDayIds and the target set are freed.
        if ((editableDays?.size ?: 0) == 0) {
            weekSelection.unavailableCells.removeAll(targetSchedule)
        }else{
            val intersect = uiDayIds.intersect(targetSchedule)
            weekSelection.unavailableCells.removeAll(intersect)
        }
    }

    fun generateProAvailability(displayASAPCell:Boolean = true, editableDays: List<Long>? = null, asapOn: Boolean = true) {
        // Exceptions are prepared first because prepareAvailableCells reads the exclusion and
        // extension cells, and ASAP cells come after availability.
        prepareExceptionsCells()
        prepareAvailableCells(editableDays)
        prepareAsapCells()

        if (!displayASAPCell) {
            // Hidden ASAP cells become unavailable, while asapOn false only clears them and leaves
            // them available.
            weekSelection.unavailableCells.addAll(weekSelection.asapCells)
            weekSelection.asapCells.clear()
        }

        if (!asapOn) {
            weekSelection.asapCells.clear()
        }

        // Cells of scheduled appointments are never left unavailable, so they can still be tapped.
        weekSelection.unavailableCells.removeAll(weekSelection.selectedApptCells.toSet())

        calendarViewDelegate?.drawPastCells(weekSelection.pastCells)
        calendarViewDelegate?.drawUnavailableCells(weekSelection.unavailableCells)
        calendarViewDelegate?.drawDisabledCells(weekSelection.disabledCells)
        calendarViewDelegate?.drawAsapCell(weekSelection.asapCells)
    }

    companion object {
        /**
         * Adds the block only when isValid() is true; it returns false for an invalid block or one
         * the set already holds.
         */
        fun LinkedHashSet<SelectionBlock>.addBlock(mBlock: SelectionBlock): Boolean {
            return if (mBlock.isValid())
                this.add(mBlock)
            else
                false
        }
    }
}
