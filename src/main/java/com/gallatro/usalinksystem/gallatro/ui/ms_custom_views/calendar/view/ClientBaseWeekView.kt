/*
 * Lays out a week of half-hour slots as 7 columns of 48 cells and hands the scheduling logic to a
 * ClientWeekPresenter, which reports back through the BaseWeekViewDelegate methods here.
 * setupCalendar builds the cells and stores them in cells in id order. Only after that does it ask
 * the presenter to generate availability, so the draw callbacks that follow can find each cell.
 * The draw and book methods take ids that index straight into cells, so they only work after
 * setupCalendar has run with a non-null calendarDate.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.BaseWeekViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.ClientWeekPresenter
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.SelectionBlock
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.CellImpl
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay

class ClientBaseWeekView : BaseWeekView,
    BaseWeekViewDelegate {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var path = Path()
    /**
     * Cells in creation order; ids start at 0 and rise by one per cell, so a cell's id equals its
     * index here.
     */
    private var cells: MutableList<Cell> = mutableListOf()
    /**
     * Collects every id handed out; setupCalendar does not clear it, so a second build adds ids
     * the set already holds and it keeps one of each.
     */
    private var mCells = LinkedHashSet<Int>()
    private val calendarPresenter = ClientWeekPresenter(this)

    override fun onSeleletionCleared() {
    }

    override fun onClickCell(cellId: Int?) {
        calendarPresenter.onClickCell(cellId)
    }

    override fun reset() {
        calendarPresenter.reset()
    }

    override val selectedSchedule: List<List<String>> get() {
        return listOf()
    }

    override val blocks: List<SelectionBlock> get() {
        return listOf()
    }

    override fun setCellSelectedAppt(cellId: Int) {
    }

    override fun setupCalendar() {
        removeAllViews()
        cells.clear()
        setBackgroundColor(ContextCompat.getColor(context, com.gallatro.usalinksystem.gallatro.R.color.white))
        if (calendarDate != null) {
            // Starts at the week start and moves on 30 minutes per cell, so a column of 48 cells
            // covers 24 hours and the next column begins one day later at the same time.
            var calendarDt = calendarDate!!.getStartWeekOfCurrentDay().toLocalDateTime()
            calendarPresenter.apply {
                this.zoneId = this@ClientBaseWeekView.zoneId
                this.allAval = this@ClientBaseWeekView.allAval
                setWeekStartTime(calendarDt.toDate().time)
            }

            val calendarLinearLayout = LinearLayout(context).apply { layoutParams = getLinearLayoutParams() }

            // Ids run down each column as column * 48 + row, so column 1, row 2 (one day and one
            // hour after the week start) gets 50, and the last of the 336 cells gets 335.
            var cellId = 0
            var previousCell: Cell? = null

            for (column in 0 until 7) {

                val verticalCellLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = getLinearLayoutParams()
                }

                val rowCellArray = mutableListOf<Cell>()

                for (row in 0 until 48) {

                    val calView = CellImpl(context)
                    calView.id = generateViewId()
                    calView.tag = cellId // id of cell

                    val hourCellContainer = LinearLayout(context)
                    val param =
                        FrameLayout.LayoutParams(Cell.cellSize, Cell.cellSize)
                    hourCellContainer.layoutParams = param
                    // the order in which these methods are called is not random!
                    calView.row = row
                    calView.column = column
                    calView.timeUnixStart = calendarDt.toDate().time
                    calView.representation = calendarDt.toString()
                    calView.localDateTime = calendarDt
                    // The links form one chain in creation order. prevCell is cut at the top of
                    // each column, but the last cell of a column keeps its nextCell to the next
                    // column's first cell. The null set for column 6 is replaced by the following
                    // iteration for every cell but the very last.
                    calView.prevCell = previousCell
                    previousCell?.nextCell = calView
                    if (row == 0) {
                        calView.prevCell = null
                    }
                    if (column == 6) {
                        calView.nextCell = null
                    }

                    mCells.add(cellId++)

                    cells.add(calView)
                    previousCell = calView
                    rowCellArray.add(calView)
                    hourCellContainer.addView(calView)
                    verticalCellLayout.addView(hourCellContainer, row)

                    calendarDt = calendarDt.plusMinutes(30)
                }

                // matrix_2 is filled by column index, so it must be empty or aligned when
                // setupCalendar runs; removeAllViews and cells.clear above clear views and cells
                // only, not matrix_2.
                matrix.add(column, rowCellArray)
                calendarLinearLayout.addView(verticalCellLayout, column)
            }

            addView(calendarLinearLayout)
            // Runs after addView, so every cell is in cells before the presenter starts calling
            // the draw methods.
            calendarPresenter.generateProAvailability(proSchedule)

            calendarPresenter.timeSelected = {
                timeSelected?.invoke(it)
            }

            calendarPresenter.timeDeselect = {
                timeDeselect?.invoke(it)
            }
        } else {
            context.getString(com.gallatro.usalinksystem.gallatro.R.string.incorrect_date)
        }
    }

    /**
     * Each id indexes cells directly, so an id outside 0 until cells.size throws; the same holds
     * for the other draw and book methods.
     */
    override fun drawPastCells(cellIds: Collection<Int>) {
        cellIds.forEach {
            val cell = cells[it]
            cell.setAsPastTime()
        }

    }

    override fun drawUnavailableCells(cellIds: Collection<Int>) {
        cellIds.forEach {
            val cell = cells[it]
            cell.setAsUnavailable()
        }
    }

    override fun drawDisabledCells(cellIds: Collection<Int>) {
        cellIds.forEach {
            val cell = cells[it]
            cell.setDisabled()
        }
    }

    override fun drawAsapCell(cellIds: Collection<Int>) {
        cellIds.forEach {
            val cell = cells[it]
            cell.setAsapCell()
        }
    }

    /**
     * Marks a booked run: the first id in iteration order is drawn as head, the last as tail and
     * the rest as body, e.g. [10, 11, 12] gives head, body, tail. With a single id, index 0
     * matches the head branch first, so that cell is drawn as head only.
     */
    override fun setCellBook(cellIds: Collection<Int>) {
        cellIds.forEachIndexed { index, it ->
            val cell = cells[it]
            when (index) {
                0 -> cell.selectHeadActive()
                cellIds.size - 1 -> cell.selectTailActive()
                else -> cell.selectBodyActive()
            }
        }
    }

    override fun removeCellBook(cellId: Int) {
        val cell = cells[cellId]
        cell.clientDeselectBook()
    }
}
