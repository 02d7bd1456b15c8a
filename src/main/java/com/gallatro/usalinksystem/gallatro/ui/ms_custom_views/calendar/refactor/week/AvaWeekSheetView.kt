/*
 * Draws a week of bookable time as a 7-by-48 grid of cell views and lays block views and an ASAP
 * marker over that grid. setupView must run first: it builds the grid and fills cells and matrix
 * so that a global cell id (column * 48 + row) is both an index into cells and each cell's view
 * tag. calendarWeekModel must be set before any draw or touch call. The delegate overrides take
 * collections of such ids and restyle cells or add and remove block views, and the edit callbacks
 * turn a view's pixel bounds back into id ranges for the model. dispatchTouchEvent and
 * onTouchEvent record the pressed cell, the snapped pointer row and the drag direction, which
 * onMoveView then uses to clamp, snap and resize a dragged block.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Range
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.card.MaterialCardView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.SelectionViewGeneral
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarWeekModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.MSToast
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.CalendarGestureDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.ScrollDirection
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.TooltipViewListener
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.WeekGestureDetector
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.AsapSelectionView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.CellImpl
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.MSFrameLayout
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.ScrollViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.SelectionView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.ViewSelectionDelegate
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.toastMe

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AvaWeekSheetView : MSFrameLayout,
    CalendarViewDelegate,
    ViewSelectionDelegate,
    ScrollViewDelegate,
    CalendarGestureDelegate {

    /**
     * Shared singleton whose isClient and isAsap flags choose the path taken in onClickCell,
     * drawAsapCell and generateAsapTimeSegment.
     */
    val calendarModel = CalendarModel.getInstance()
    /**
     * lateinit, so any draw, click or touch path that reaches it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarWeekModel: CalendarWeekModel
    var dragView: ((height: Int) -> Unit)? = null
    var isMaster: Boolean = false
    var allAval = false
    /**
     * Indexed as matrix[column][row], so matrix[2][5] is the same cell as cells[101].
     */
    var matrix = mutableListOf<MutableList<Cell>>()
    var onScroll: ((rect: Rect, direction: ScrollDirection, y: Int) -> Unit)? = null
    var imageViewDisclosure: ImageView? = null
    var tempPreviousSelectedCell: Cell? = null
    var onSelectCell: ((cell: Cell, previousSelectedCell: Cell?) -> Unit)? = null
    var addDisclosureButton: ((posX: Int, posY: Int) -> Unit)? = null
    var asapDisclosureClick: (() -> Unit)? = null
    /**
     * Cell under the most recent ACTION_DOWN; onMoveView resizes a dragged block only when this is
     * a tail or header cell.
     */
    var cell: Cell? = null
    var onAddedBlock: (() -> Unit)? = null
    /**
     * Last cell accepted by onSingleTap; it is handed to onSelectCell as the previous cell on the
     * next accepted tap and is reset by clearCells.
     */
    var previousSelectedCell: Cell? = null
    var path = Path()
    var zoneId: DateTimeZone = DateTimeZone.getDefault()
    var timeSelected: ((dateInMillis: Long) -> Unit)? = null
    var calendarDate: DateTime? = null
    var cardView: MaterialCardView? = null
    /**
     * Non-null only while a block is being moved or edited; dispatchTouchEvent reports onScroll
     * only while it is set.
     */
    var editedSelectionView: SelectionView? = null
    var tooltipViewListener: TooltipViewListener? = null
    var mSelectionScrollViewListener: ScrollViewDelegate? = null
    private var asapSelectionView: AsapSelectionView? = null
    /**
     * Filled in id order by setupView, so cells[id] is the cell whose tag is id.
     */
    private val cells = mutableListOf<Cell>()
    private val mCells = mutableSetOf<Int>()
    /**
     * Pointer y in pixels from the previous event; each ACTION_MOVE compares against it to pick
     * the drag direction.
     */
    private var prevYPosition: Int = 0
    /**
     * Pointer y snapped to a row boundary, in pixels; onMoveView uses it as the target edge when
     * resizing.
     */
    var posY: Int = 0
    private var moveDirection: ScrollDirection? = null
    private var mToast: View? = null
    var calendarGestureDetector = GestureDetector(context, WeekGestureDetector(this))
    /**
     * Cell id range a block covered when its edit began, kept until onStopEditView for the overlap
     * check.
     */
    private var startBlock: Range<Int>? = null
    /**
     * Stay -1 until the first touch sets them through setRowAndColumnOnTouchEvent.
     */
    var touchRowEnd: Int = -1
    var touchColumnEnd: Int = -1

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    fun setSelectionViewListener(listener: ScrollViewDelegate?) {
        mSelectionScrollViewListener = listener
    }

    /**
     * Clears the views and all three lookups before rebuilding, so repeated calls do not stack
     * grids or leave stale ids.
     */
    fun setupView() {
        removeAllViews()
        cells.clear()
        matrix.clear()
        mCells.clear()
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        var layoutDay = LinearLayout(context)
        layoutDay.layoutParams = getLinearLayoutParams()
        var cellIndex = 0
        // 7 day columns with 48 cells each; the cell tag is its global index
        for (i in 0..6) {
            val layoutHour = LinearLayout(context)
            layoutHour.orientation = LinearLayout.VERTICAL
            layoutHour.layoutParams = getLinearLayoutParams()
            val listCells = mutableListOf<Cell>()
            // Declared inside the column loop, so the prevCell/nextCell chain starts fresh in each
            // day column.
            var previousCell: Cell? = null
            for (j in 0 until 48) {
                val cellView = CellImpl(context)
                val cellContainer = LinearLayout(context)
                cellContainer.layoutParams =
                    LayoutParams(Cell.cellSize, Cell.cellSize)
                cellView.id = generateViewId()
                // The tag is the boxed Int id; getCellOnTap finds the cell again by looking up
                // this same value.
                cellView.setTag(cellIndex)
                cellView.row = j
                cellView.column = i
                cellView.prevCell = previousCell
                previousCell?.nextCell = cellView
                if (j == 0) cellView.prevCell = null
                if (i == 6) cellView.nextCell = null

                mCells.add(cellIndex)
                cells.add(cellView)
                previousCell = cellView

                listCells.add(cellView)

                cellContainer.addView(cellView)


                layoutHour.addView(cellContainer, j)
                ++cellIndex
            }
            // Rows are added column by column, which is what makes the index in matrix the column.
            matrix.add(i, listCells)
            layoutDay.addView(layoutHour, i)
        }
        addView(layoutDay)
    }

    /**
     * Views are gathered first and removed afterwards, because removing inside the index loop
     * would shift later children and skip some.
     */
    fun removeBlockViews() {
        val blockViewList = mutableListOf<View>()

        for (index in 0..childCount) {
            val view = getChildAt(index)
            if (view is SelectionView) {
                blockViewList.add(view)
            }
        }
        blockViewList.forEach { view ->
            removeView(view)
        }
    }

    fun drawSegments() {
        calendarWeekModel.drawSpecCells()
        calendarWeekModel.generateBlockGeneralWeek()
        processAsapSegmentView()
    }

    /**
     * Expects the ASAP cells to be one run starting at posStart; the view is one cell wide and
     * duration cells tall.
     */
    private fun addAsapSegmentView(posStart: Int, duration: Int) {
        asapSelectionView = AsapSelectionView(context)
        // A z of 20 keeps the marker above block views, which are added with z 1.
        asapSelectionView?.z = 20f


        asapSelectionView?.calendarGestureDetector = calendarGestureDetector
        // The marker is flagged as intact only when the model finds no block crossing the ASAP
        // block.
        asapSelectionView?.isIntegrity = !calendarWeekModel.isBlockIntersectWithAsapBlock()
        asapSelectionView?.id = generateViewId()
        asapSelectionView?.tag = asapSelectionView.hashCode().toString()


        val layoutParams = LayoutParams(Cell.cellSize, Cell.cellSize * duration)

        // day column of the first cell, 48 cells per column
        val dayColumn = (posStart) / 48

        // Example: posStart 100 gives dayColumn 2 and row 100 - 96 = 4, so the top margin is 4
        // cells and the left margin is 2 cells.
        layoutParams.topMargin = ((posStart) - (48 * dayColumn)) * Cell.cellSize
        layoutParams.leftMargin = dayColumn * Cell.cellSize

        asapSelectionView?.layoutParams = layoutParams

        addView(asapSelectionView)
        bringChildToFront(asapSelectionView)
    }

    /**
     * The old marker is removed and the cells are cleared before regenerating, so redrawing never
     * leaves two markers or stale segment styling.
     */
    override fun processAsapSegmentView() {
        removeView(asapSelectionView)
        asapSelectionView = null
        setAsapInactive()
        generateAsapTimeSegment()
    }

    private fun setAsapInactive() {
        for (asapIdCell in calendarWeekModel.weekSelection.asapCells) {
            cells[asapIdCell].removeAsapSegment()
        }
    }

    private fun generateAsapTimeSegment() {
        val asapCells = calendarWeekModel.weekSelection.asapCells
        // The marker is drawn only in ASAP mode and when the model holds at least one ASAP cell.
        if (calendarModel.isAsap && asapCells.isNotEmpty()) {
            for (asapIdCell in asapCells) {
                cells[asapIdCell].addAsapSegment()
            }
            addAsapSegmentView(asapCells.first(), asapCells.size)
        }
    }

    /**
     * Clients go through single selection; every other role uses the model's general click
     * handling.
     */
    fun onClickCell(cellId: Int?) {
        if (calendarModel.isClient)
            calendarWeekModel.onClickCellSingleSelection(cellId)
        else {
            calendarWeekModel.onClickCell(cellId)
        }

    }

    /**
     * The model drops the block by view id before the view is removed, then onAddedBlock is fired
     * so listeners refresh.
     */
    override fun onGhostTouch(blockView: SelectionView) {
        calendarWeekModel.onGhostTouch(blockView.id)
        removeView(blockView)
        onAddedBlock?.invoke()
    }

    /**
     * A single id gets the single-booking style; a longer run is styled head, body and tail, so 3
     * ids give head, body, tail and 2 ids give head, tail.
     */
    override fun updateProBookedCell(cellIds: Collection<Int>) {
        if (cellIds.size == 1) {
            cells[cellIds.first()].clientSingleSelectBook()
        } else
            cellIds.forEachIndexed { index, cellId ->
                if (index == 0) {
                    cells[cellId].selectHeadBooked()
                } else if (index == cellIds.size - 1) {
                    cells[cellId].selectTailBooked()
                } else {
                    cells[cellId].selectBodyBooked()
                }
            }
    }

    /**
     * Turns a block's pixel bounds into ids: the top row is y / cellSize, the last row is bottom /
     * cellSize - 1, and column * 48 is added with column = left / cellSize. With a cell size of
     * 40, left 80, y 160 and bottom 320 give ids 100 to 103.
     */
    private fun translateSelectionViewToData(
        view: SelectionView
    ): List<Int> {
        val topBound = view.y.div(Cell.cellSize).plus(view.left.div(Cell.cellSize) * 48)
        val bottomBound = (view.bottom.div(Cell.cellSize).minus(1)).plus(view.left.div(Cell.cellSize) * 48)
        return IntRange(topBound.toInt(), bottomBound).toList()
    }

    /**
     * Runs for each drag step. It clamps to the grid, then stops at a block in the same column,
     * then grows or shrinks when the press began on an edge cell; each clamp or snap returns so
     * only one adjustment applies per step.
     */
    override fun onMoveView(view: SelectionView) {
        editedSelectionView = view
        editedSelectionView?.getHitRect(Rect())

        view.extend = false
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams

        // A block dragged above the top is pinned at y 0 and no further change is made this step.
        if (view.y < 0) {
            view.setY(0f)
            return
        }

        // Once the bottom passes the end of the last row (47), the view is pinned so it ends
        // exactly at 48 cells.
        if (view.y + view.height > 48.times(Cell.cellSize)) {
            view.setY((48.times(Cell.cellSize) - view.height).toFloat())
            return
        }

        // Only blocks in the same day column (equal x) can collide, and the moving block itself is
        // skipped by identity.
        for (neighbor in children) {
            if (neighbor is SelectionView) {
                if (neighbor.getX().toInt() == view.x.toInt() && neighbor !== view) {
                    // When moving down and the bottom reaches a neighbour that lies below, the
                    // block is placed just above it.
                    if (moveDirection == ScrollDirection.Down &&
                        (view.y + view.height).toInt() >= neighbor.y.toInt()
                        && view.y < neighbor.y
                    ) {
                        view.setY(neighbor.y - view.height)
                        return
                    }
                    // When moving up and the top reaches into a neighbour that lies above, the
                    // block is placed right under that neighbour's bottom.
                    if (moveDirection == ScrollDirection.Up &&
                        view.y <= neighbor.bottom
                        && view.y > neighbor.y
                    ) {
                        view.setY(neighbor.bottom.toFloat())
                        return
                    }
                }
            }
        }

        // Dragging from the tail cell sets the height to the distance from the top to the snapped
        // pointer row, and only when that is more than 3 cells, so a block never shrinks to 3
        // cells or fewer this way.
        if (cell?.isTail == true) {
            view.extend = true
            val offset: Int = posY - Math.round(view.y)
            if (offset <= Cell.cellSize * 3) {
            } else {
                layoutParams.height = offset
                view.setLayoutParams(layoutParams)
                dragView?.invoke(Cell.cellSize)
            }
        } else if (cell?.isHeader == true) {
            view.extend = true
            val offset: Int = Math.round(view.y) - posY
            if (layoutParams.height + offset <= Cell.cellSize * 3) {
            } else {
                layoutParams.height = layoutParams.height + offset
                view.setY(posY.toFloat())
                view.setLayoutParams(layoutParams)
                dragView?.invoke(-Cell.cellSize)
            }
        }
    }

    /**
     * Stores the covered id range for onStopEditView and warns at once if any of those cells
     * already carries a booked tag.
     */
    override fun onStartEditView(view: SelectionView) {
        val rect = Rect()
        view.getHitRect(rect)

        val topBound = rect.top.div(Cell.cellSize).plus(rect.left.div(Cell.cellSize) * 48)
        val bottomBound = (rect.bottom.div(Cell.cellSize).minus(1)).plus(rect.left.div(Cell.cellSize) * 48)

        // android.util.Range rejects an upper bound below the lower one, so this relies on the
        // view being at least one cell tall.
        startBlock = Range(topBound, bottomBound)

        startBlock?.let {
            if (calendarWeekModel.exitsBookedTag(it.lower, it.upper)) {
                val message = context.getString(R.string.id_287006)
                showToastForSelectionView(view, message)
            }
        }
    }

    /**
     * Commits an edit: it clamps the top, recomputes the covered ids, lets the model check overlap
     * against the block's starting head, then re-applies the range.
     */
    override fun onStopEditView(view: SelectionView) {

        if (view.y < 0) {
            view.setY(0f)
        }

        editedSelectionView = view
        val rect = Rect()
        view.getHitRect(rect)
        val topBound = rect.top.div(Cell.cellSize).plus(rect.left.div(Cell.cellSize) * 48)
        val bottomBound = (rect.bottom.div(Cell.cellSize).minus(1)).plus(rect.left.div(Cell.cellSize) * 48)

        calendarWeekModel.checkForOverlappingBlock(startBlock?.lower)
        // The second argument is bottom minus top, so ids 100 to 103 pass 100 and 3.
        calendarWeekModel.onClickCell(topBound, bottomBound - topBound, true)

        // Clearing both fields ends the edit; dispatchTouchEvent stops reporting scrolls and the
        // next edit records a new start range.
        editedSelectionView = null
        startBlock = null
    }

    /**
     * Builds an ACTION_CANCEL with the current time at the given point and sends it through this
     * view's own dispatch path.
     */
    private fun cancelToucheEvent(coordinates: PointF) {
        val ts = DateTime.now().millis
        dispatchTouchEvent(
            MotionEvent.obtain(
                ts, ts, MotionEvent.ACTION_CANCEL, coordinates.x, coordinates.y, 0
            )
        )
    }

    override fun exitEditMode() {
        tooltipViewListener?.addClosableTooltip(false)
    }

    override fun enterEditMode() {
        tooltipViewListener?.addClosableTooltip(true)
    }

    /**
     * The id is a view id, such as one registered through addPair in onBlockAdded.
     */
    override fun onBlockRemoved(selectionViewId: Int?) {
        selectionViewId?.let {
            removeView(findViewById<SelectionView>(selectionViewId))
        }
    }

    /**
     * Cells already marked as past keep their look and are not selected.
     */
    override fun setCellSelected(cellsIds: Collection<Int>) {
        cellsIds.forEach { cellId ->
            if (!cells[cellId].isPastCell) cells[cellId].select()
        }
    }

    override fun setCellDeselected(cellsIds: Collection<Int>) {
        cellsIds.forEach { cellId ->
            cells[cellId].deselect()
        }
    }

    /**
     * Every cell is flagged as a master ghost; a run of one id gets only the head style.
     */
    override fun drawMasterBlock(cellsIds: Collection<Int>) {
        cellsIds.forEachIndexed { index, cellId ->
                cells[cellId].isMasterGhost = true
                if (index == 0) cells[cellId].selectHead()
                else {
                    if (index == cellsIds.size - 1) {
                        cells[cellId].selectTail()
                    } else {
                        cells[cellId].selectBody()
                    }
                }
        }

    }

    override fun showMessage(message: Int) {
        context.getString(message).toastMe()
    }

    /**
     * Builds and places a block view from the head id and duration in cells, and registers its
     * view id with the model block id.
     */
    override fun onBlockAdded(
        selectionBlockId: String,
        head: Int,
        duration: Int,
        isUserInput: Boolean
    ) {
        // Drops any toast view left from an earlier block before a new one may be shown.
        removeView(mToast)

        // Master users get the base SelectionView; everyone else gets SelectionViewGeneral.
        val blockView: SelectionView =
            if (isMaster) SelectionView(context)
            else SelectionViewGeneral(context)

        // A z of 1 keeps blocks under the ASAP marker.
        blockView.z = 1f
        blockView.isAddedByUser = isUserInput
        blockView.id = generateViewId()
        blockView.tag = blockView.hashCode().toString()

        blockView.setSelectionViewListener(this)
        blockView.setSelectionViewTouch(this)

        val layoutParams = LayoutParams(Cell.cellSize, Cell.cellSize * duration)
        // day column of the head cell, 48 cells per column
        val dayColumn = (head) / 48

        layoutParams.topMargin = ((head) - (48 * dayColumn)) * Cell.cellSize
        layoutParams.leftMargin = dayColumn * Cell.cellSize

        blockView.layoutParams = layoutParams

        // This pairing lets later callbacks that carry a view id be matched with the model's block
        // id.
        calendarWeekModel.addPair(selectionBlockId, blockView.id)

        addView(blockView)

        onAddedBlock?.invoke()
        if (isUserInput) {
            // Posted so the toast is placed after layout, once the block has a window location and
            // width.
            blockView.post {
                showToastForSelectionView(blockView)
            }
        }

        tooltipViewListener?.addClosableTooltip(true)
    }

    override fun drawPastCell(cellsIds: Collection<Int>) {
        cellsIds.forEach { cellId ->
            cells[cellId].setAsPastTime()
        }
    }

    /**
     * Places the popup one view-width left of the block and half a cell above its top, and asks
     * delay to dismiss it after 2000.
     */
    fun showToastForSelectionView(
        selectionView: SelectionView,
        message: String = context.getString(R.string.id_287002)
    ) {
        val location = IntArray(2)
        selectionView.getLocationInWindow(location)

        mToast =
            MSToast().createView(context, message)

        var popupWindow: PopupWindow? =
            PopupWindow(mToast, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = true
            }

        popupWindow?.showAtLocation(
            selectionView,
            Gravity.NO_GRAVITY,
            location[0] - selectionView.width,
            location[1] - Cell.cellSize.div(2)
        )
        delay(2000) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    /**
     * Resets every cell's selection, booking and appointment styling and forgets the previous tap,
     * so the next accepted tap reports no previous cell.
     */
    fun clearCells() {
        this.previousSelectedCell = null
        cells.forEach { cell ->
            cell.resetCell()
            cell.clientDeselectBook()
            cell.scheduledAppointmentClear()
        }
    }

    override fun drawUnavailableCell(cellsIds: Collection<Int>) {
        cellsIds.forEach { cellId ->
            cells[cellId].setAsUnavailable()
        }
    }

    /**
     * For clients, the first ASAP id is split into a column and row, which are passed to
     * addDisclosureButton; id 100 gives column 2 and row 4.
     */
    override fun drawAsapCell(cellIds: Collection<Int>) {
        if (calendarModel.isClient && cellIds.isNotEmpty()) {
            val asapFirstCell = cellIds.first()
            val layoutParams = LayoutParams(
                60,
                60
            )
            val dayColumn = (asapFirstCell) / 48
            val dayYPos = asapFirstCell - 48 * dayColumn
            layoutParams.topMargin = (dayYPos * Cell.cellSize) - 30
            layoutParams.leftMargin = (dayColumn * Cell.cellSize) - 30

            this.addDisclosureButton?.invoke(dayColumn, dayYPos)
        }
        // ASAP styling is skipped only for non-clients in ASAP mode, and past cells are never
        // restyled.
        if (!calendarModel.isAsap || calendarModel.isClient) {
            cellIds.forEach { cellId ->
                if (!cells[cellId].isPastCell) {
                    cells[cellId].setAsapCell()
                }
            }
        }
    }

    override fun onTouchView() {
        mSelectionScrollViewListener?.onTouchView()
    }

    override fun onEndTouchView() {
        mSelectionScrollViewListener?.onEndTouchView()
    }

    /**
     * Recomputes row and column from this tap rather than from ACTION_DOWN; returns early when no
     * cell has the matching tag.
     */
    override fun onSingleTap(motionEvent: MotionEvent) {
        tooltipViewListener?.removeSimpleTooltip()
        setRowAndColumnOnTouchEvent(motionEvent)
        val currentCell = getCellOnTap() ?: return

        val cellPosition = (touchColumnEnd * 48) + touchRowEnd

        // Only cells the model accepts are reported, and only then does previousSelectedCell move
        // to the tapped cell.
        if (!calendarWeekModel.weekSelection.isNotValidCell(cellPosition)) {
            tempPreviousSelectedCell = previousSelectedCell
            onSelectCell?.invoke(currentCell, tempPreviousSelectedCell)
            previousSelectedCell = currentCell
        }
    }

    /**
     * Returning true keeps the rest of the gesture coming here; every event, not only ACTION_DOWN,
     * goes to the gesture detector.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        asapSelectionView?.parentEvent = motionEvent
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                prevYPosition = motionEvent.y.toInt()
                actionDownHandler(motionEvent)
            }
        }
        calendarGestureDetector.onTouchEvent(motionEvent)
        return true
    }

    /**
     * Runs before children get the event, so drag tracking keeps working while a block view
     * handles the touch itself.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        asapSelectionView?.parentEvent = motionEvent


        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The direction is cleared at the start of each gesture so a new drag does not
                // reuse the last one.
                moveDirection = null
                actionDownHandler(motionEvent)
            }
            MotionEvent.ACTION_MOVE -> {
                // Rounds to the nearest row rather than truncating, so the pointer snaps to
                // whichever row boundary is closer.
                val newPosY = Math.round(motionEvent.y.div(Cell.cellSize))

                editedSelectionView?.let { selectionView ->
                    val rect = Rect()
                    selectionView.getHitRect(rect)

                    // Example: prevYPosition 200 and y 212 give Down with a delta of 12; the delta
                    // is negative when moving Up.
                    if (this.prevYPosition > motionEvent.y) {
                        moveDirection = ScrollDirection.Up
                        onScroll?.invoke(rect, ScrollDirection.Up, (motionEvent.y.toInt() - prevYPosition))

                    } else if (this.prevYPosition < motionEvent.y) {
                        moveDirection = ScrollDirection.Down
                        onScroll?.invoke(rect, ScrollDirection.Down, (motionEvent.y.toInt() - prevYPosition))
                    } else {
                        moveDirection = null
                    }
                }

                // Updated on every move, so the direction always reflects the latest step only.
                prevYPosition = motionEvent.y.toInt()
                posY = newPosY.times(Cell.cellSize)
            }
            MotionEvent.ACTION_CANCEL -> {
                moveDirection = null
            }
            MotionEvent.ACTION_UP -> {
                moveDirection = null
            }
        }
        return super.dispatchTouchEvent(motionEvent)
    }


    /**
     * The tag is column * 48 + row, so column 3 row 10 looks up 154; the cast gives null when no
     * view carries that tag.
     */
    fun getCellOnTap() =
        findViewWithTag<View>((touchColumnEnd * 48) + touchRowEnd) as Cell?


    private fun actionDownHandler(motionEvent: MotionEvent) {
        setRowAndColumnOnTouchEvent(motionEvent)

        posY = touchRowEnd * Cell.cellSize
        cell = matrix[touchColumnEnd][touchRowEnd]
    }

    private fun setRowAndColumnOnTouchEvent(motionEvent: MotionEvent) {
        // x and y are local pixels; integer division by cellSize gives the column and row. The row
        // is clamped to 47 because the sheet has 48 rows; the column is clamped to 6 for 7 days.
        touchColumnEnd = Math.round(motionEvent.x).div(Cell.cellSize)
        touchRowEnd = Math.round(motionEvent.y).div(Cell.cellSize)
        if (touchRowEnd > 47) {
            touchRowEnd = 47
        }
        if (touchColumnEnd > 6) {
            touchColumnEnd = 6
        }
    }

    /**
     * Same effect as drawPastCell: each listed cell is marked as past time.
     */
    override fun drawPastCells(cellIds: Collection<Int>) {
        cellIds.forEach { cellId ->
            cells[cellId].setAsPastTime()
        }
    }

    override fun drawUnavailableCells(cellIds: Collection<Int>) {
        cellIds.forEach { cellId ->
            cells[cellId].setAsUnavailable()
        }
    }

    /**
     * Each listed cell is set disabled; the ids are used directly as indexes into cells.
     */
    override fun drawDisabledCells(cellIds: Collection<Int>) {
        cellIds.forEach { cellId ->
            cells[cellId].setDisabled()
        }
    }

    /**
     * One id gets the client booking style; a longer run gets active head, body and tail styles in
     * list order.
     */
    override fun setCellBook(cellIds: Collection<Int>) {
        if (cellIds.size == 1) {
            cells[cellIds.first()].clientSelectBook()
        } else {
            cellIds.forEachIndexed { index, cellId ->
                if (index == 0) {
                    cells[cellId].selectHeadActive()
                } else if (index == cellIds.size - 1) {
                    cells[cellId].selectTailActive()
                } else {
                    cells[cellId].selectBodyActive()
                }
            }
        }
    }

    /**
     * Marks one cell as holding a scheduled appointment; clearCells removes this again.
     */
    override fun setCellSelectedAppt(cellId: Int) {
        cells[cellId].scheduledAppointment()
    }

    /**
     * Clears the client booking style from one cell, leaving its other styling as it was.
     */
    override fun removeCellBook(cellId: Int) {
        cells[cellId].clientDeselectBook()
    }

}
