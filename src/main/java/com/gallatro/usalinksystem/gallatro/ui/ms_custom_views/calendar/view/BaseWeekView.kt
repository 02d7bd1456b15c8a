/*
 * Abstract base for a week calendar grid of Cell views, seven columns by 48 rows, that turns
 * touches into cell hits and drag-scroll signals. On a touch-down it maps the coordinates to a
 * column and row, caches the matching cell from matrix, and passes the event stream to a
 * GestureDetector. A single tap then finds the cell by its tag and sends it either to ASAP
 * handling or to the subclass's onClickCell. While editedSelectionView is set, move events report
 * direction and vertical delta through onScroll, and subclasses supply schedule data, setup and
 * click handling.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.data.network.ProSchedule
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.SelectionBlock
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.MSTimer
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.MSFrameLayout
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.ScrollViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.SelectionView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.ProAvailabilityFragment

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

abstract class BaseWeekView : MSFrameLayout, ScrollViewDelegate,
    CalendarGestureDelegate {
    constructor(context: Context) : super(context) {
        // The zone and the ASAP flag are read once, at construction, so later changes to
        // CalendarModel.isAsap do not reach this view.
        zoneId = DateTimeZone.getDefault()
        asapOn = CalendarModel.instance.isAsap
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        zoneId = DateTimeZone.getDefault()
        asapOn = CalendarModel.instance.isAsap
    }

    var calendarGestureDetector: GestureDetector = GestureDetector(context, WeekGestureDetector(this))
    // JVM name differs to avoid clashing with View.getMatrix()
    @get:JvmName("getMatrix_2")
    var matrix: MutableList<List<Cell>> = mutableListOf()
    var cell: Cell? = null
    var isMaster: Boolean = false
    var calendarDate: DateTime? = null
    var allAval: Boolean = false
    var editedSelectionView: SelectionView? = null
    private var startYEvent: Int = 0
    var prevYPosition: Int = 0
    var moveDirection: ScrollDirection? = null

    var mSelectionScrollViewListener: ScrollViewDelegate? = null

    fun setSelectionViewListener(mSelectionScrollViewListener: ScrollViewDelegate?) {
        this.mSelectionScrollViewListener = mSelectionScrollViewListener
    }

    abstract fun onClickCell(cellId: Int?)
    abstract val selectedSchedule: List<List<String>>
    abstract val blocks: List<SelectionBlock>
    abstract fun onSeleletionCleared()
    abstract fun setupCalendar()
    abstract fun reset()

    var proSchedule: ProSchedule? = null

    var timeSelected: ((Long?) -> Unit)? = null
    var timeDeselect: ((Long?) -> Unit)? = null
    var onAutoScroll: ((Float) -> Unit)? = null

    lateinit var zoneId: DateTimeZone
    var scrolling = false

    open fun setScheduleExceptions(
        additionalSchedule: MutableList<AdditionalScheduleModel>?,
        dateTime: DateTime?
    ) {
        // The base implementation only records the date and ignores additionalSchedule, so
        // overrides do the rest.
        calendarDate = dateTime
    }

    override fun onTouchView() {
        mSelectionScrollViewListener?.onTouchView()
    }

    override fun onEndTouchView() {
        mSelectionScrollViewListener?.onEndTouchView()
    }

    fun clearAllSelections() {
        // Matching children are collected first and removed afterwards, because removing them
        // inside the index loop would shift later children down and skip some.
        val views = arrayListOf<View>()
        for (i in 0..childCount) {
            val view = getChildAt(i)
            if (view is SelectionView) {
                views.add(view)
            }
        }
        for (v in views) {
            removeView(v)
        }
        onSeleletionCleared()
    }

    fun pauseTimer() {
        MSTimer.pause()
    }

    fun resumeTimer() {
        MSTimer.start()
    }

    var tooltipViewListener: TooltipViewListener? = null
    var weekIndex = 0

    var asapHandler: (((Boolean) -> Unit) -> Unit)? = null

    override fun onSingleTap(e: MotionEvent) {
        tooltipViewListener?.removeSimpleTooltip()
        // The row and column are recomputed from the tap itself rather than reused from the
        // touch-down, because the gesture detector may report the tap after later events.
        setRowAndColumnOnTouchEvent(e)

        getCellOnTap()?.let {
            // The cell's tag must be an Int, or the cast throws.
            if (it.isAsap) {
                onClickAsapCell(it)
            } else {
                onClickCell(it.tag as Int)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the listener reference once the view leaves the window, so later taps after
        // detaching do not call it.
        tooltipViewListener = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            startYEvent = event.y.toInt()
            prevYPosition = event.y.toInt()
            // This view also handles ACTION_DOWN in dispatchTouchEvent, so the same down event
            // updates the row, column and cell twice.
            actionDownHandler(event)
        }

        calendarGestureDetector.onTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view, which the
        // GestureDetector needs to recognise taps.
        return true
    }

    var touchColumnEnd: Int = -1
    var touchRowEnd: Int = -1
    var onAddedBlock: (() -> Unit)? = null
    var posY = 0

    private fun getNearestCell(row: Int): Cell? {
        return findViewWithTag(touchColumnEnd*47+row)
    }

    var asapOn = false

    var onScroll: ((Rect, ScrollDirection, Int) -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {

                actionDownHandler(event)
                moveDirection = null
            }
            MotionEvent.ACTION_UP -> {
                moveDirection = null
            }

            MotionEvent.ACTION_CANCEL -> {
                moveDirection = null
            }

            MotionEvent.ACTION_MOVE -> {
                val verticalPositionCell = Math.round(event.y / Cell.cellSize)

                // Direction is judged only against the previous move's y. For example, prev 300
                // and y 280 give Up with delta -20, and an equal y clears moveDirection.
                editedSelectionView?.let { view ->
                    // detect move direction, and than scroll
                    val bounds = android.graphics.Rect()
                    view.getHitRect(bounds)
                    if (prevYPosition > event.y) {
                        moveDirection = ScrollDirection.Up
                        onScroll?.invoke(bounds, ScrollDirection.Up, event.y.toInt() - prevYPosition)
                    } else if(prevYPosition < event.y) {
                        moveDirection = ScrollDirection.Down
                        onScroll?.invoke(bounds, ScrollDirection.Down, event.y.toInt() - prevYPosition)
                    } else {
                        moveDirection = null
                    }
                }
                prevYPosition = event.y.toInt()
                // Snaps to the nearest row boundary by rounding. With cellSize 100, y 130 gives
                // row 1 and posY 100, and y 160 gives posY 200.
                posY = verticalPositionCell * Cell.cellSize

            }
        }

        return super.dispatchTouchEvent(event)
    }

    private fun onClickAsapCell(mCell: Cell?) {
        if (ProAvailabilityFragment.Companion.asapFragmentListener != null) {
            // When the fragment listener is present, it receives the inverse of the ASAP flag
            // captured at construction, and onClickCell is not called.
            ProAvailabilityFragment.Companion.asapFragmentListener?.asapHandler(!asapOn)
        } else {
            mCell?.let { onClickCell(it.tag as Int) }
        }
    }

    // Cells are tagged with column * 48 + row
    fun getCellOnTap(): Cell? = findViewWithTag(touchColumnEnd * 48 + touchRowEnd)

    private fun setRowAndColumnOnTouchEvent(event: MotionEvent) {
        // Integer division floors to the cell. With cellSize 100, x 250 and y 4900 give column 2
        // and row 49, which is clamped to 47, so the tag is 2*48+47 = 143. Only the upper bounds
        // are clamped.
        touchColumnEnd = Math.round(event.x) / Cell.cellSize
        touchRowEnd = Math.round(event.y) / Cell.cellSize

        if (touchRowEnd > 47) {
            touchRowEnd = 47
        }
        if (touchColumnEnd > 6) {
            touchColumnEnd = 6
        }
    }

    private fun actionDownHandler(event: MotionEvent) {
        setRowAndColumnOnTouchEvent(event)

        posY = touchRowEnd * Cell.cellSize
        // matrix must already hold at least seven columns of 48 cells before the first touch, or
        // this lookup throws.
        cell = matrix[touchColumnEnd][touchRowEnd]
    }
}
