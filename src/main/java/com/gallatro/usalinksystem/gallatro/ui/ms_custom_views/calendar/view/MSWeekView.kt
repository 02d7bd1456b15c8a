/*
 * Builds a one-week calendar grid of 7 day columns by 48 half-hour cells, and overlays draggable
 * selection blocks and an ASAP strip on it. All booking state lives in a CalendarWeekModel, which
 * calls back into this view. setupCalendar must run first: it creates the cells and the model, and
 * the model then paints cells and asks for block views through the delegate methods. Every cell is
 * addressed by one integer, column * 48 + row. The cells list, the model and the pixel math that
 * turns a view's hit rect back into cells all use this index. Touch edits flow through
 * onStartEditView, onMoveView and onStopEditView, which clamp and resize the block view and then
 * hand the resulting cell range to the model.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Range
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.SelectionViewGeneral
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarWeekModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.SelectionBlock
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.WeekSelection
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.MSToast
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.AsapSelectionView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell.Companion.cellSize
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.CellImpl
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.SelectionView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.ViewSelectionDelegate
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.AsapListener
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import com.gallatro.usalinksystem.gallatro.utils.toastMe

import org.joda.time.DateTime

/**
 * In master mode it edits the session user's schedule on a blank week with weekIndex 0. Otherwise
 * it shows the CalendarModel week for its date, with the master schedule drawn as ghost cells.
 */
class MSWeekView : BaseWeekView, CalendarViewDelegate, ViewSelectionDelegate, AsapListener {
    companion object {
        /**
         * Shared by all instances: views join in setupCalendar and onAttachedToWindow and leave on
         * detach, so an ASAP change can be sent to each registered week view.
         */
        @JvmStatic
        var asapWeekListener: MutableList<AsapListener>? = mutableListOf()
    }

    /**
     * The single overlay drawn over the ASAP cells; processAsapSegmentView replaces it rather than
     * updating it.
     */
    private var asapSelectionView: AsapSelectionView? = null
    lateinit var calendarWeekModel: CalendarWeekModel
    /**
     * Called during a resize with +cellSize when the tail is dragged and -cellSize when the header
     * is dragged.
     */
    var dragView: ((Int) -> Unit)? = null
    var path: Path = Path()
    /**
     * Indexed by grid index: position i holds the cell whose tag is i, so indices from the model
     * are used directly as list positions.
     */
    private val cells = mutableListOf<Cell>()
    private val mCells = LinkedHashSet<Int>()
    /**
     * Cell range the edited block covered when editing began; onStartEditView sets it and
     * onStopEditView reads and clears it.
     */
    private var startBlock: Range<Int>? = null
    /**
     * Content view of the last popup hint; onBlockAdded passes it to removeView each time a block
     * is added.
     */
    private var mToast: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Rebuilds everything from scratch, discarding old cells and block views, so it can run again
     * for a new calendarDate.
     */
    override fun setupCalendar() {
        asapWeekListener?.add(this)
        removeAllViews()
        cells.clear()
        mCells.clear()
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        if (calendarDate == null) {
            toastMe(context.getString(R.string.incorrect_date))
        } else {
            // The grid starts at the start of calendarDate's week. Each cell advances this cursor
            // by 30 minutes, so 48 cells span one day and column n starts n days later.
            var currentDate = calendarDate!!.getStartWeekOfCurrentDay().toLocalDateTime()
            weekIndex = CalendarModel.instance.getWeekIndex(currentDate.toDate().time)
            // Non-master views use the week selection CalendarModel keeps for this week index, so
            // that model's state is edited directly.
            if (!isMaster) {
                calendarWeekModel = CalendarWeekModel(this)
                calendarWeekModel.weekSelection = CalendarModel.instance.getWeek(weekIndex)
                calendarWeekModel.isMaster = isMaster
            } else {
                // Master mode always uses week 0 with a fresh WeekSelection seeded from the
                // session user's schedule, which is null when there is no session or user.
                weekIndex = 0
                calendarWeekModel = CalendarWeekModel(this)
                calendarWeekModel.weekSelection = WeekSelection()
                calendarWeekModel.weekSelection.masterSchedule =
                    DataManager.currentSession?.user?.schedule
                calendarWeekModel.isMaster = isMaster
                calendarWeekModel.setWeekStartTime(currentDate.toDate().time)
            }

            val calendarWeek = LinearLayout(context)
            calendarWeek.layoutParams = getLinearLayoutParams()

            // Running grid index across all columns; after both loops it has reached 336, the size
            // of cells.
            var id = 0

            // 7 day columns, each of 48 half-hour cells
            repeat(7) { dayRow ->
                val dayColumn = LinearLayout(context)
                dayColumn.orientation = LinearLayout.VERTICAL
                dayColumn.layoutParams = getLinearLayoutParams()
                val cellsRow = mutableListOf<Cell>()

                // Links cells vertically within one day column. It restarts at null for each
                // column, so the first cell of a day has no previous cell.
                var prevCell: Cell? = null

                repeat(48) { timeCells ->
                    val cell = CellImpl(context)
                    val layoutParams = FrameLayout.LayoutParams(cellSize, cellSize)
                    val container = LinearLayout(context)
                    container.layoutParams = layoutParams
                    cell.id = FrameLayout.generateViewId()
                    // The tag carries the grid index, e.g. column 2, row 4 gives 2 * 48 + 4 = 100.
                    cell.tag = id
                    cell.row = timeCells
                    cell.column = dayRow
                    cell.timeUnixStart = currentDate.toDate().time
                    cell.representation = currentDate.toString()
                    cell.localDateTime = currentDate

                    cell.prevCell = prevCell
                    prevCell?.nextCell = cell
                    if (timeCells == 0) cell.prevCell = null
                    if (dayRow == 6) cell.nextCell = null
                    prevCell = cell

                    mCells.add(id)
                    cells.add(cell)
                    cellsRow.add(cell)

                    container.addView(cell)
                    dayColumn.addView(container, timeCells)

                    currentDate = currentDate.plusMinutes(30)
                    id++
                }
                // Filled column by column, so matrix[column][row] is the same cell as cells[column
                // * 48 + row].
                this.matrix.add(dayRow, cellsRow)
                calendarWeek.addView(dayColumn, dayRow)
            }
            addView(calendarWeek)

            // Drawing happens only after the grid exists, because the model paints through
            // cells[index] and requests block views via onBlockAdded.
            if (isMaster) {
                calendarWeekModel.drawMaster()
            } else {
                calendarWeekModel.drawMasterGhost()
                drawSegments()
            }
        }
    }

    /**
     * Re-registers after a detach/attach cycle; the contains check keeps a reattach from adding
     * this view twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (asapWeekListener?.contains(this) == false) asapWeekListener?.add(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This removes only this view from the registered listeners.
        asapWeekListener?.remove(this)
    }

    /**
     * Cell states are painted and blocks generated before the ASAP overlay is placed, since the
     * overlay's integrity flag asks the model whether any block intersects the ASAP block.
     */
    private fun drawSegments() {
        calendarWeekModel.drawSpecCells()
        calendarWeekModel.generateBlockGeneralWeek()
        processAsapSegmentView()
    }

    /**
     * Places the overlay at index head, spanning size cells. For head 100 and size 4: column 2,
     * row 4, so it sits 4 cells down, 2 cells right and is 4 cells tall. A z of 2 keeps it above
     * block views, which use 1.
     */
    private fun addAsapSegmentView(head: Int, size: Int) {
        asapSelectionView = AsapSelectionView(context).apply {
            z = 2F
        }
        asapSelectionView?.isIntegrity = !calendarWeekModel.isBlockIntersectWithAsapBlock()
        asapSelectionView?.id = FrameLayout.generateViewId()
        asapSelectionView?.tag = asapSelectionView.hashCode().toString()
        val layoutParams = FrameLayout.LayoutParams(cellSize, cellSize * size)
        val column = (head / 48)
        layoutParams.topMargin = cellSize * (head - column * 48)
        layoutParams.leftMargin = cellSize * column
        asapSelectionView?.layoutParams = layoutParams
        asapSelectionView?.let { addView(it) }
    }

    /**
     * Removes the old overlay and ASAP cell marks before drawing again, so repeated calls do not
     * stack overlays.
     */
    override fun processAsapSegmentView() {
        asapSelectionView?.let { removeView(it) }
        asapSelectionView = null
        setAsapInactive()
        generateAsapTimeSegment()
    }

    private fun setAsapInactive() {
        calendarWeekModel.weekSelection.asapCells.forEach { pos ->
            cells[pos].removeAsapSegment()
        }
    }

    /**
     * Draws only for week index 0, while CalendarModel's ASAP flag is on and the selection has
     * ASAP cells; otherwise the overlay stays removed.
     */
    private fun generateAsapTimeSegment() {
        val asapCells = calendarWeekModel.weekSelection.asapCells
        if (CalendarModel.instance.isAsap && this@MSWeekView.weekIndex == 0) {
            if (asapCells.isNotEmpty()) {
                asapCells.forEach { pos ->
                    cells[pos].addAsapSegment()
                }
                addAsapSegmentView(
                    asapCells.first(),
                    asapCells.size
                )
            }
        }
    }

    override fun onClickCell(cellId: Int?) {
        calendarWeekModel.onClickCell(cellId)
    }

    /**
     * The model resolves the ghost by view id before the view is removed; onAddedBlock then lets
     * the owner react as after any block change.
     */
    override fun onGhostTouch(selectionView: SelectionView) {
        calendarWeekModel.onGhostTouch(selectionView.id)
        removeView(selectionView)
        onAddedBlock?.invoke()
        tooltipViewListener?.removeClosableTooltip()
    }

    private fun translateSelectionViewToData(selectionView: SelectionView): List<Int> {
        val rect = Rect()
        selectionView.getHitRect(rect)
        val y = rect.top / cellSize
        val x = (rect.left / cellSize) * 48
        val b = ((rect.bottom / cellSize) - 1) + x
        val t = y + x
        return (t..b).toList()
    }

    /**
     * Runs on each drag step. It first keeps the view inside the column (0 to 48 cells) and stops
     * it against other block views in the same column. Any such correction ends the step without
     * resizing.
     */
    override fun onMoveView(selectionView: SelectionView) {
        this.editedSelectionView = selectionView

        selectionView.getHitRect(Rect())
        selectionView.extend = false
        val params = selectionView.layoutParams
        when {
            selectionView.y < 0 -> {
                selectionView.y = 0F
                return
            }

            selectionView.y + selectionView.height > cellSize * 48 -> {
                selectionView.y = ((cellSize * 48) - selectionView.height).toFloat()
                return
            }
            else -> for (view in this.children) {
                if (view is SelectionView) {
                    if (view.x.toInt() == selectionView.x.toInt() && view != selectionView) {
                        if (moveDirection == ScrollDirection.Down && (selectionView.y + selectionView.height).toInt() >= view.y.toInt() && selectionView.y < view.y) {
                            selectionView.y = (view.y - selectionView.height)
                            return
                        } else if (moveDirection == ScrollDirection.Up && selectionView.y <= view.bottom && selectionView.y > view.y) {
                            selectionView.y = view.bottom.toFloat()
                            return
                        }
                    }
                }
            }
        }

        when {
            // Dragging the tail sets the height to the distance from the top to posY, e.g.
            // cellSize 40, y 200, posY 360 gives 160. A resize to three cells' height or less is
            // ignored.
            cell?.isTail == true -> {
                selectionView.extend = true
                val offset = (posY - Math.round(selectionView.y))

                if (offset <= cellSize * 3) {
                    return
                }

                params.height = offset
                selectionView.layoutParams = params
                dragView?.invoke(cellSize)
            }
            // Dragging the header moves the top to posY and grows the height by the same amount: y
            // 200, height 160, posY 120 gives offset 80, height 240 and top 120.
            cell?.isHeader == true -> {
                selectionView.extend = true
                val offset = (Math.round(selectionView.y) - posY)
                if ((params.height + offset) <= cellSize * 3) {
                    return
                }

                params.height += offset
                selectionView.y = posY.toFloat()
                selectionView.layoutParams = params
                dragView?.invoke(0 - cellSize)
            }
        }
    }

    private fun cancelToucheEvent(coordinates: PointF) {
        val downTime = DateTime().millis
        val eventTime = downTime
        val motionEvent = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_UP,
            coordinates.x,
            coordinates.y,
            0
        )
        dispatchTouchEvent(motionEvent)
    }

    /**
     * Records the covered index range before editing. With cellSize 40 and hit rect top 80, bottom
     * 200, left 80, this is rows 2 to 4 in column 2, Range(98, 100). Range requires lower <=
     * upper, so the view must cover at least one full cell.
     */
    override fun onStartEditView(selectionView: SelectionView) {
        val rect = Rect()
        selectionView.getHitRect(rect)
        val y = rect.top / cellSize
        val x = (rect.left / cellSize) * 48
        val b = (rect.bottom / cellSize) - 1
        val t = y
        startBlock = Range(t + x, b + x)
    }

    /**
     * Commits an edit. The model first checks overlap using the pre-edit head from startBlock,
     * which is null if onStartEditView did not run. It then gets the new head index and the row
     * offset from first to last covered row. Top 80 and bottom 200 give head column * 48 + 2 and
     * offset 4 - 2 = 2 for a three-cell view.
     */
    override fun onStopEditView(selectionView: SelectionView) {
        when {
            // Clamped before the hit rect is read, so a view dragged above the grid is saved from
            // row 0.
            selectionView.y < 0 -> {
                selectionView.y = 0F
            }
        }
        this.editedSelectionView = selectionView
        val rect = Rect()
        selectionView.getHitRect(rect)
        val y = rect.top / cellSize
        val x = (rect.left / cellSize) * 48
        val b = ((rect.bottom / cellSize) - 1)
        val t = y + x
        calendarWeekModel.checkForOverlappingBlock(startBlock?.lower)
        calendarWeekModel.onClickCell(t, b - y, true)
        editedSelectionView = null
        startBlock = null
    }

    override fun exitEditMode() {
        tooltipViewListener?.addClosableTooltip(false)
    }

    override fun enterEditMode() {
        tooltipViewListener?.addClosableTooltip(true)
    }

    /**
     * Null ids are ignored; the id is the view id the model stored through addPair in
     * onBlockAdded.
     */
    override fun onBlockRemoved(selectionViewId: Int?) {
        if (selectionViewId != null) {
            removeView(findViewById<SelectionView>(selectionViewId))
            tooltipViewListener?.removeClosableTooltip()
        }
    }

    /**
     * A cell is selected only when its past flag is exactly false; a true or null flag leaves it
     * untouched.
     */
    override fun setCellSelected(cellsIds: Collection<Int>) {
        cellsIds.forEach { cellId ->
            if (cells[cellId].isPastCell == false) cells[cellId]?.select()
        }
    }

    override fun setCellDeselected(cellsIds: Collection<Int>) {
        cellsIds.forEach { cells[it].deselect() }
    }

    /**
     * Marks every cell as master ghost and shapes the run: the first index gets the head, the last
     * the tail, the rest the body. A one-cell run matches index 0 first and gets only a head.
     */
    override fun drawMasterBlock(cellsIds: Collection<Int>) {
        cellsIds.forEachIndexed { index, cellId ->
            cells[cellId].isMasterGhost = true
            when (index) {
                0 -> cells[cellId].selectHead()
                cellsIds.size - 1 -> cells[cellId].selectTail()
                else -> cells[cellId].selectBody()
            }
        }
    }

    override fun showMessage(message: Int) {
        toastMe(context.getString(message))
    }

    /**
     * Builds the view for a model block: master mode uses a plain SelectionView, others
     * SelectionViewGeneral. It uses the same index-to-margin math as the ASAP overlay, at z 1 so
     * the overlay stays above.
     */
    override fun onBlockAdded(selectionBlockId: String, head: Int, length: Int, isUserInput: Boolean) {
        removeView(mToast)
        val selectionView = if (isMaster) {
            SelectionView(context)
        } else {
            SelectionViewGeneral(context)
        }
        selectionView.z = 1f
        selectionView.isAddedByUser = isUserInput
        selectionView.id = FrameLayout.generateViewId()
        selectionView.tag = selectionView.hashCode().toString()

        selectionView.setSelectionViewListener(this)
        selectionView.setSelectionViewTouch(this)
        val layoutParams = FrameLayout.LayoutParams(cellSize, cellSize * length)
        val column = (head / 48)
        layoutParams.topMargin = (cellSize * (head - (column * 48)))
        layoutParams.leftMargin = (cellSize * column)

        selectionView.layoutParams = layoutParams
        // The model maps block id to view id, so later calls such as onBlockRemoved and
        // onGhostTouch can refer back to this view.
        calendarWeekModel.addPair(selectionBlockId, selectionView.id)
        addView(selectionView)
        onAddedBlock?.invoke()
        if (isUserInput) {
            // Posted so the view is laid out and its window location and width are real before the
            // popup is placed.
            selectionView.post {
                showToastForSelectionView(selectionView)
            }
        }
        tooltipViewListener?.addClosableTooltip(true)
    }

    /**
     * Shows a non-focusable popup one view width left of the view and half a cell above its top,
     * then dismisses it after 2000 ms.
     */
    fun showToastForSelectionView(
        selectionView: SelectionView,
        text: String = context.getString(R.string.id_287002)
    ) {
        val location = IntArray(2)
        selectionView.getLocationInWindow(location)

        mToast = MSToast().createView(context, text)
        var toastDialog: PopupWindow? = PopupWindow(mToast, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        toastDialog?.apply {
            isOutsideTouchable = true
            showAtLocation(
                selectionView, Gravity.NO_GRAVITY,
                location[0] - selectionView.width,
                location[1] - ((cellSize) / 2)
            )
        }
        delay(2000L) {
            toastDialog?.dismiss()
            toastDialog = null
        }
    }

    override fun drawPastCell(cellsIds: Collection<Int>) {
        cellsIds.forEach { cells[it].setAsPastTime() }
    }

    override fun drawUnavailableCell(cellsIds: Collection<Int>) {
        cellsIds.forEach { cells[it].setAsUnavailable() }
    }

    /**
     * While ASAP mode is on, ASAP cells are shown by the overlay, so nothing is drawn here. Cells
     * whose past flag is true or null are not marked.
     */
    override fun drawAsapCell(cellsIds: Collection<Int>) {
        if (CalendarModel.instance.isAsap) {
            return
        }
        cellsIds.forEach {
            if (cells[it].isPastCell == false) {cells[it].setAsapCell()}
        }
    }

    /**
     * The model is queried on every read.
     */
    override val selectedSchedule get() = calendarWeekModel.getSelectedSchedule()

    /**
     * A new list is built on each read.
     */
    override val blocks: List<SelectionBlock> get() = calendarWeekModel.getWeekBlocks().toList()

    /**
     * Only the enabled flag is stored here. The overlay rebuild still depends on CalendarModel's
     * own ASAP flag and week index 0.
     */
    override fun asapHandler(isAsapEnabled: Boolean, isCancelHandler: Boolean) {
        asapOn = isAsapEnabled
        processAsapSegmentView()
    }

    override fun onSeleletionCleared() {
        calendarWeekModel.clearAll()
    }

    /**
     * These delegate callbacks have no effect in this view.
     */
    override fun drawDisabledCells(cellIds: Collection<Int>) {
    }

    override fun drawPastCells(cellIds: Collection<Int>) {
    }

    override fun drawUnavailableCells(cellIds: Collection<Int>) {
    }

    override fun removeCellBook(cellId: Int) {
    }

    override fun reset() {}

    override fun setCellBook(cellIds: Collection<Int>) {
    }

    override fun setCellSelectedAppt(cellId: Int) {
    }

    override fun updateProBookedCell(cellIs: Collection<Int>) {
    }
}
