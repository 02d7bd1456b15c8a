/*
 * Hosts a week calendar as a vertical layout: a PeriodView for paging, an ASAP switch row, and a
 * bordered block with a day header above a scroll view that holds an hour column beside the week
 * sheet. setupView builds that hierarchy, and updateView redraws the sheet for
 * calendarWeekModel.weekSelection in master, pro or client form. Week changes come from PeriodView
 * navigation and setWeek. They set the selection from the shared CalendarModel singleton, notify
 * the registered week-change callback and redraw. Swipes are forwarded to the PeriodView's
 * handlers. Cell taps go through handleClick, which may show the ASAP dialog first, and tooltips
 * are PopupWindows dismissed on detach.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.google.android.material.card.MaterialCardView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.TooltipViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupAsapAvailabilityBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSGestureDetector
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSNestedScrollView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarWeekModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.TooltipView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.checkAsapHandleAvailability
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.showActionDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.AvailabilitySwipeView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MSHourView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MSWeekDayView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.PeriodView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.ScrollDirection
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.TooltipViewListener
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.ScrollViewDelegate
import com.gallatro.usalinksystem.gallatro.utils.fadeLeftToRightAnimation
import com.gallatro.usalinksystem.gallatro.utils.fadeRightToLeftAnimation
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AvaWeekView : LinearLayout, PeriodView.PeriodNavigation, SwipeViewDelegate, TooltipViewListener {
    /**
     * Gates addClosableTooltip. It is set from the first-time preference, or from reschedule, when
     * the model reports it is initialized.
     */
    private var showTooltip: Boolean = false
    /**
     * Receives the week interval and current page when this view becomes visible and on each week
     * change from setWeek, onNextNavigation and onPreviousNavigation.
     */
    private var onWeekChangeCallback: AvailabilitySwipeView.OnWeekChangeCallback? = null

    /**
     * Copied into calendarWeekModel only inside modelInitialized, so later assignments reach the
     * model only on the next initialization callback.
     */
    var clientBlockLength = 1
    var isClientWeek = false
    /**
     * Read by the periodView setter as maximumPage. The attribute constructor sets it before
     * initialize so the value applies, while the one-argument constructor leaves it 0.
     */
    var weekNumber = 0

    val scrollView: MSNestedScrollView = MSNestedScrollView(context)
    var msWeekView: AvaWeekSheetView = AvaWeekSheetView(context)
    /**
     * Inflated without a parent. Its root becomes the second child in setupView, and its switch is
     * kept in step with calendarModel.isAsap.
     */
    var viewAsapControl: ViewGroupAsapAvailabilityBinding =
        ViewGroupAsapAvailabilityBinding.inflate(LayoutInflater.from(context))
    /**
     * Horizontal row of hourView and msWeekView inside the scroll view. It is also the parent of
     * the disclosure cardView added in updateView.
     */
    val llChild: LinearLayout = LinearLayout(context)
    val llMain: LinearLayout = LinearLayout(context)
    /**
     * Built with the msWeekView instance that exists at construction. It holds the week selection
     * and receives the selection callbacks set in initialize.
     */
    val calendarWeekModel: CalendarWeekModel = CalendarWeekModel(msWeekView)
    /**
     * Copied into msWeekView only in setupView, so a later change needs another setupView.
     */
    var zoneId: DateTimeZone = DateTimeZone.getDefault()
    var hourView: MSHourView = MSHourView(context)
    val msWeekDayView: MSWeekDayView = MSWeekDayView(context)
    /**
     * Singleton, so the current week index, ASAP flags and selected weeks written here are seen by
     * every other holder of the instance.
     */
    val calendarModel: CalendarModel = CalendarModel.getInstance()
    private val toolTip: TooltipView = TooltipView()
    private var mClosableTooltipView: TooltipViewBinding? = null
    private var popup: PopupWindow? = null
    /**
     * Assigning registers this view as the navigation target and seeds the start date and maximum
     * page, so weekNumber must already be set.
     */
    var periodView: PeriodView? = null
        set(value) {
            field = value
            value?.periodNavigation = this
            field?.startDate = calendarModel.startDate
            field?.maximumPage = weekNumber
        }
    var weekDate: DateTime? = null
    var asapInformationClick: (() -> Unit)? = null
    var displayASAPCell = true
    var asapOnCells = true
    var allAval = false
    var isProSubmit = false
    var maxDateSelection = 1
    var editableDays: List<Long>? = null
    /**
     * The ASAP row shows only when this is true and the current week index is 0. The XML attribute
     * defaults to true, but this field defaults to false.
     */
    var showAsapControl = false
    /**
     * Forces the tooltip on model initialization and makes any time selection dismiss the current
     * popup.
     */
    var reschedule = false
    /**
     * Set only by removeClosableTooltip and never cleared, so a closed tooltip stays gone for this
     * view's lifetime.
     */
    private var tooltipClosed = false


    var timeSelected: ((Long, Boolean) -> Unit)? = null
    var timeDeselect: (() -> Unit)? = null
    var selectedTime: Long? = null
    var isMaster = false
    private var msGestureDetector: MSGestureDetector? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AvaWeekView
        ).apply {
            // The attributes are read before initialize, so periodView gets this weekNumber.
            weekNumber = getInt(R.styleable.AvaWeekView_ava_week_c_weekNumber, 0)
            isClientWeek = getBoolean(R.styleable.AvaWeekView_ava_week_a_isClientWeek, false)
            showAsapControl = getBoolean(R.styleable.AvaWeekView_ava_week_b_showAsapControl, true)
            // Writes the client flag into the shared singleton, which affects every other user of
            // CalendarModel.
            calendarModel.isClient = isClientWeek
            recycle()
        }
        initialize(context)
    }

    private fun initialize(context: Context) {
        // Goes through the setter, so navigation is wired and periodView is non-null for the rest
        // of initialization.
        periodView = PeriodView(context)

        // Stays hidden until updateView first sets VISIBLE.
        visibility = GONE
        toolTip.setTooltipListener(this)
        // One binding is reused by both the closable and the reschedule popup, and each overwrites
        // its text and cancel-button visibility.
        mClosableTooltipView = toolTip.createView(context)

        msGestureDetector = MSGestureDetector(context, this)
        orientation = VERTICAL
        calendarModel.asapChanged = {}
        // Runs when the model data is ready. It picks the tooltip, selects week 0 and redraws, and
        // only then copies the selected times and block length into calendarWeekModel.
        calendarModel.modelInitialized = {
            val pref = LocalPropertiesClient.getSharedPref(context)
            setShowTooltip(LocalPropertiesClient.getScheduleFirstTime(pref) || reschedule)
            calendarWeekModel.weekSelection = calendarModel.getWeek(0)
            updateView()
            calendarWeekModel.scheduledSelectedTime =
                calendarModel.avaWeekDataOptions.scheduledSelectedTime
            calendarWeekModel.unscheduledSelectedTime =
                calendarModel.avaWeekDataOptions.unscheduledSelectedTime
            calendarWeekModel.clientBlockLength = clientBlockLength
        }

        with(calendarWeekModel) {
            // Records the week holding the selection in calendarModel before forwarding the time
            // and scroll flag to this view's listener.
            timeSelected = { selectTime, scroll ->
                calendarModel.clientWeekCurrentSelected = calendarWeekModel.weekSelection
                this@AvaWeekView.timeSelected?.invoke(selectTime, scroll)
                if (reschedule) {
                    popup?.dismiss()
                }
            }
            timeDeselect = {
                this@AvaWeekView.timeDeselect?.invoke()
            }
            // Shows a dialog whose single button has an empty action, so it only closes.
            selectScheduledTime = {
                modalDialog(context) {
                    setTitle(context.getString(R.string.id_195086))
                    setMessage(context.getString(R.string.id_195087))
                    setPositiveButton(context.getString(R.string.id_101028)) { _, _ -> }
                }
            }
        }
        msWeekView.calendarWeekModel = calendarWeekModel
    }

    /**
     * In reschedule mode the tooltip pops up at once. Otherwise the flag only allows
     * addClosableTooltip to show one later.
     */
    private fun setShowTooltip(isShow: Boolean) {
        showTooltip = isShow
        if (isShow && reschedule) {
            showRescheduleTooltip()
        }
    }

    /**
     * updateView sets VISIBLE itself, so the first redraw of a hidden view triggers this callback
     * and a second redraw. Later calls change nothing and do not re-enter.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (this.visibility == VISIBLE) {
            updateView()
            onWeekChangeCallback?.let {
                val weekInterval = AvailabilitySwipeView.WeekInterval(
                    mDate = this.periodView?.mDate
                )
                it.onWeekChanged(weekInterval, this.periodView?.getCurrentPage())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses any popup before the view leaves the window.
        destroyTooltip()
        val pref = LocalPropertiesClient.getSharedPref(context)
        // Stores false through the same preference client that modelInitialized reads with
        // getScheduleFirstTime.
        LocalPropertiesClient.addUsedScheduleFirstTime(pref, false)
    }

    /**
     * Picks client or pro texts. For a pro, an optional sub-message goes on a new line, as in
     * "message\nsub". checkAsapHandleAvailability receives two lambdas: one shows the confirm
     * dialog, the other only resyncs the switch.
     */
    private fun asapHandler(onAsapAllowCallback: (() -> Unit)? = null) {
        val title =
            if (isClientWeek) context.getString(calendarModel.getAsapCellTitle()) else context.getString(
                calendarModel.proAsapTitle
            )
        val message =
            if (isClientWeek) context.getString(calendarModel.getAsapCellMessage()) else context.getString(
                calendarModel.proAsapMessage
            )
        val subMessage =
            if (isClientWeek) null else calendarModel.proAsapSubMessage
                ?.let { getContext().getString(it) }
        val messageHelper = subMessage?.let { "$message\n$it" } ?: message
        checkAsapHandleAvailability(context, {
            showActionDialog(
                context,
                title,
                messageHelper,
                { dialog, _ ->
                    if (!isClientWeek)
                        // Pro confirm toggles ASAP in the model, then redraws and dismisses inside
                        // the toggle's completion callback.
                        calendarModel.toggleAsap {
                            updateView()
                            dialog.dismiss()
                        }
                    else {
                        // Client confirm flips clientAsap locally and runs the pending action,
                        // such as the cell click from handleClick. It does not dismiss the dialog
                        // itself.
                        calendarModel.clientAsap = !calendarModel.clientAsap
                        onAsapAllowCallback?.invoke()
                    }
                }, { dialog, _ ->
                    msWeekView.previousSelectedCell = msWeekView.tempPreviousSelectedCell
                    viewAsapControl.calendarSwitchAsap.isChecked =
                        calendarModel.isAsap
                    dialog.dismiss()
                })
        }, {
            viewAsapControl.calendarSwitchAsap.isChecked = calendarModel.isAsap
        })
    }

    fun updateView() {

        // Removes the old disclosure card, image, cells and block views so each redraw starts from
        // an empty sheet.
        llChild.removeView(cardView)
        msWeekView.removeView(msWeekView.cardView)
        msWeekView.imageViewDisclosure?.setImageDrawable(null)
        msWeekView.clearCells()
        msWeekView.removeBlockViews()

        if (isMaster)
            calendarWeekModel.drawMaster()
        else
            if (!isClientWeek) {
                calendarWeekModel.drawMasterGhost()
                calendarWeekModel.updateProBookedCell()
                msWeekView.drawSegments()

            } else if (isClientWeek) {
                setupClientWeek()
            }

        msWeekDayView.calendarDate = DateTime(calendarWeekModel.weekSelection.weekStartTime)
        viewAsapControl.calendarSwitchAsap.isChecked = calendarModel.isAsap
        viewAsapControl.root.visibility =
            if (calendarModel.currentWeekIndex == 0 && showAsapControl) VISIBLE else GONE
        visibility = VISIBLE
        // The callback is replaced on every redraw. Its body is posted so that this view's width
        // is measured when the margins are computed.
        msWeekView.addDisclosureButton = { column, row ->
            post {
                val fixedSizeCell = Cell.cellSize / 2
                cardView = MaterialCardView(context).apply {
                    radius = 50f
                    cardElevation = 30f
                }
                val imageDisclosure = ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(fixedSizeCell, fixedSizeCell)
                    setImageDrawable(getDrawableCompat(context, R.drawable.ic_detaildisclosure1))
                    setOnClickListener {
                        asapInformationClick?.invoke()
                    }
                }
                FrameLayout.LayoutParams(fixedSizeCell, fixedSizeCell).apply {
                    // Centers the half-cell button on a grid corner. With cellSize 100 and row 3,
                    // topMargin = 300 - 50 = 250.
                    topMargin = (row * Cell.cellSize) - (fixedSizeCell / 2)
                    // With cellSize 100, column 3 and width 1000: 300 - 50 - ((1000 - 200) - 60) =
                    // -490.
                    leftMargin = (column * Cell.cellSize) - (fixedSizeCell / 2) - ((this@AvaWeekView.width).minus(
                        Cell.cellSize * 2
                    ) - 60)
                    cardView?.layoutParams = this
                }
                cardView?.addView(imageDisclosure)
                // cardView is kept in a field so the next updateView can remove it from llChild.
                llChild.addView(cardView)
            }
        }
    }

    private fun setupClientWeek() {
        // Builds availability first, then marks booked and then scheduled cells on top of it.
        calendarWeekModel.generateProAvailability(displayASAPCell, editableDays, asapOnCells)
        calendarWeekModel.updateBookedCell()
        calendarWeekModel.updateScheduledCell()
    }


    private fun destroyTooltip() {
        popup?.dismiss()
        // Clearing the reference makes later dismiss calls no-ops until a new popup is created.
        popup = null
    }

    fun onResume() {
        // Returns the pager to the first page before the model handles resume.
        periodView?.setPage(0)
        calendarModel.onResume()
    }

    fun setupView() {


        // Clears every container first, so calling setupView again rebuilds the hierarchy instead
        // of adding duplicate children.
        llChild.removeAllViews()
        scrollView.removeAllViews()
        llMain.removeAllViews()
        this.removeAllViews()
        // Offsets the day header by one cell width on the left.
        msWeekDayView.setPadding(Cell.cellSize, 0, 0, 0)

        scrollView.isFillViewport = true
        scrollView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        periodView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(periodView)
        addView(viewAsapControl.root)
        llMain.orientation = VERTICAL
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(50, 0, 50, 0)
        }
        llMain.layoutParams = layoutParams
        llMain.background =
            getDrawableCompat(context, R.drawable.bordered_view_top_rounded_corners)
        llMain.addView(msWeekDayView)
        llChild.orientation = HORIZONTAL
        llChild.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply { setMargins(30, 30, 30, 30) }

        // Pushed before msWeekView.setupView so the sheet sets itself up with these values.
        msWeekView.zoneId = this.zoneId
        msWeekView.allAval = allAval

        msWeekView.calendarDate = weekDate
        msWeekView.tooltipViewListener = this

        msWeekView.setupView()
        // Scrolling is blocked while a selection is being dragged
        msWeekView.setSelectionViewListener(object : ScrollViewDelegate {
            override fun onTouchView() {
                scrollView.isScrollEnabled = false
            }

            override fun onEndTouchView() {
                scrollView.isScrollEnabled = true
            }
        })
        // Posted to the scroll view, then compares the visible window with the target rect. With
        // scrollY 200 and height 800, the visible range is 200..1000, and a rect bottom of 1050
        // moving Down scrolls by delay pixels.
        msWeekView.onScroll = { rect, scrollDirection, delay ->
            scrollView.post {
                val currentRect =
                    Rect(
                        scrollView.scrollX,
                        scrollView.scrollY,
                        scrollView.scrollX + scrollView.width,
                        scrollView.scrollY + scrollView.height
                    )

                if (
                    ((currentRect.top > rect.top) && (scrollDirection == ScrollDirection.Up))
                    ||
                    ((currentRect.bottom < rect.bottom) && (scrollDirection == ScrollDirection.Down))
                ) {
                    scrollView.smoothScrollBy(0, delay)
                }

            }

        }

        // The cell tag must be an Int, or the cast throws. In pro-submit mode the ASAP check is
        // skipped.
        msWeekView.onSelectCell = { mCellCurrent, mCellBegin ->
            val cellId = (mCellCurrent.tag as Int)

            if (isProSubmit)
                msWeekView.onClickCell(cellId)
            else if (isClientWeek) {
                //Enable asap
                val isAsapViewEnabled =
                    ((calendarModel.clientAsap && (!mCellCurrent.isAsap || (mCellCurrent.isAsap && mCellCurrent.isCellSelected))) || (!calendarModel.clientAsap && mCellCurrent.isAsap))
                // With client ASAP on, the dialog shows unless the cell is an unselected ASAP
                // cell. With it off, the dialog shows only for ASAP cells.
                handleClick(isAsapViewEnabled, cellId)


            } else {
                // For a pro, the dialog appears only when the tapped cell is an ASAP cell.
                handleClick(mCellCurrent.isAsap, cellId)
            }
        }

        msWeekView.asapDisclosureClick = {
            asapInformationClick?.invoke()
        }

        viewAsapControl.calendarSwitchAsap.setOnClickListener {
            // A tap on the switch opens the dialog. The cancel and unavailable paths reset
            // isChecked to the model value.
            asapHandler()
        }


        viewAsapControl.calendarBtnAsapInfo.setOnClickListener {
            asapInformationClick?.invoke()
        }

        // Fixes the child order: hour column left of the sheet, inside the scroll view, inside the
        // bordered block added last.
        llChild.addView(hourView)
        llChild.addView(msWeekView)
        scrollView.addView(llChild)
        llMain.addView(scrollView)
        addView(llMain)
    }
    var cardView: MaterialCardView? = null

    /**
     * When the ASAP check applies, the click moves into asapHandler's callback. Only the client
     * confirm path calls it; the pro path redraws without clicking.
     */
    fun handleClick(isAsapViewEnabled: Boolean, cellId: Int) {
        if (isAsapViewEnabled) {
            asapHandler {
                msWeekView.onClickCell(cellId)
            }
        } else {
            msWeekView.onClickCell(cellId)
        }
    }


    /**
     * Sets the page, selection and shared index in that order. The index decides whether the ASAP
     * row shows during the redraw that follows.
     */
    fun setWeek(weekIndex: Int) {
        periodView?.setPage(weekIndex)
        calendarWeekModel.weekSelection = calendarModel.getWeek(weekIndex)
        calendarModel.currentWeekIndex = weekIndex
        onWeekChangeCallback?.let {
            val weekInterval = AvailabilitySwipeView.WeekInterval(
                mDate = this.periodView?.mDate
            )
            it.onWeekChanged(weekInterval, this.periodView?.getCurrentPage())
        }
        updateView()
    }

    fun registerOnWeekChangeCallback(onWeekChangeCallback: AvailabilitySwipeView.OnWeekChangeCallback) {
        this.onWeekChangeCallback = onWeekChangeCallback
    }


    /**
     * Empties blocks and selected cells of every week in the shared model, redraws, then tells the
     * listener nothing is selected.
     */
    fun reset() {
        for (week in calendarModel.selectedWeeks) {
            week.blocks.clear()
            week.selectedCells.clear()
        }
        updateView()
        timeDeselect?.invoke()
    }

    override fun onNextNavigation() {
        // Both fades run back to back on the same row.
        fadeLeftToRightAnimation(llChild)
        fadeRightToLeftAnimation(llChild)
        // The next week comes from the shared model, and the scroll position returns to the top
        // before the redraw.
        calendarWeekModel.weekSelection = calendarModel.getNextWeek()
        onWeekChangeCallback?.let {
            val weekInterval = AvailabilitySwipeView.WeekInterval(
                mDate = this.periodView?.mDate
            )
            it.onWeekChanged(weekInterval, this.periodView?.getCurrentPage())
        }

        scrollView.scrollTo(0, 0)
        updateView()
    }

    override fun onPreviousNavigation() {
        fadeRightToLeftAnimation(llChild)
        fadeLeftToRightAnimation(llChild)
        // Mirrors onNextNavigation, with the fades swapped and getPrevWeek moving the model back
        // one week.
        calendarWeekModel.weekSelection = calendarModel.getPrevWeek()
        onWeekChangeCallback?.let {
            val weekInterval = AvailabilitySwipeView.WeekInterval(
                mDate = this.periodView?.mDate
            )
            it.onWeekChanged(weekInterval, this.periodView?.getCurrentPage())
        }
        scrollView.scrollTo(0, 0)
        updateView()
    }

    /**
     * The distance is ignored, and paging is left to periodView's handlers.
     */
    override fun onRightSwipe(distance: Int) {
        periodView?.prevHandler()
    }

    override fun onSwipeLeft() {
        periodView?.nextHandler()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every event reaches the gesture detector first, and its result is ignored, so children
        // still get normal dispatch.
        msGestureDetector?.onTouch(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The scroll flag is unused. The tooltip shows only while not closed by the user and while
     * showTooltip is true.
     */
    override fun addClosableTooltip(scroll: Boolean) {
        destroyTooltip()

        if (!tooltipClosed && showTooltip) {
            val tooltipText = context.getString(R.string.ava_week_tooltip)
            mClosableTooltipView?.txt?.text = tooltipText
            mClosableTooltipView?.btnCancel?.visibility = View.VISIBLE
            post {
                popup?.dismiss()
                // With width 1000 and cellSize 100, the popup is 1000 - 200 = 800 wide and is
                // placed 950 pixels down, centered horizontally.
                val popupWidth = this.width - (Cell.cellSize * 2)
                popup =
                    PopupWindow(mClosableTooltipView?.root, popupWidth, LayoutParams.WRAP_CONTENT, false).apply {
                        showAtLocation(
                            this@AvaWeekView,
                            Gravity.CENTER_HORIZONTAL,
                            0,
                            950
                        )
                    }

            }
        }
    }
    override fun removeSimpleTooltip() {
        destroyTooltip()
    }

    override fun removeClosableTooltip() {
        // Marks the tooltip as closed first, so later addClosableTooltip calls show nothing.
        tooltipClosed = true
        destroyTooltip()
    }

    private fun showRescheduleTooltip() {
        val tooltipText = context.getString(R.string.reschedule_tooltip)
        mClosableTooltipView?.txt?.text = tooltipText
        // The cancel button is hidden, so this popup closes only through the delayed dismiss below
        // or another tooltip call.
        mClosableTooltipView?.btnCancel?.visibility = GONE
        post {
            popup?.dismiss()
            popup =
                PopupWindow(mClosableTooltipView?.root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false).apply {
                    showAtLocation(
                        this@AvaWeekView,
                        Gravity.CENTER_VERTICAL,
                        0,
                        0
                    )
                }
            // After 4000 ms it dismisses whichever popup is current then, which may be a newer
            // one.
            Handler(Looper.getMainLooper()).postDelayed({
                popup?.dismiss()
            }, 4000)
        }
    }
}
