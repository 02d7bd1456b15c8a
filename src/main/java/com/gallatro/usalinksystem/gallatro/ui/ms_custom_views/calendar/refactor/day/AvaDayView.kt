/*
 * Shows one day of the calendar as a vertical stack: a header with previous and next buttons, a
 * date label and a status dot, an availability switch row, an ASAP switch row, and a scrollable
 * column of 48 tagged cells beside an hour ruler. All day state lives in the shared
 * CalendarModel.instance. The view reads the current day through avaDay on every access and reacts
 * to day changes through the onCurrentDayChanged callback it installs, which recomputes dayIndex,
 * reports the distance from today and calls updateView. Header buttons and horizontal swipes, fed
 * through MSGestureDetector, move the model to the neighbouring day. Each switch opens a
 * confirmation dialog: confirming asks the model to change ASAP or day availability and then
 * repaints the cells, while cancelling flips the switch back.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupAsapAvailabilityBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupSelectWeekWidgetBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSGestureDetector
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.SwipeViewDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.checkAsapHandleAvailability
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.getTimestampDiffInCellGap
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.showActionDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MSHourView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.CellImpl
import com.gallatro.usalinksystem.gallatro.utils.changeStyle
import com.gallatro.usalinksystem.gallatro.utils.fadeLeftToRightAnimation
import com.gallatro.usalinksystem.gallatro.utils.fadeRightToLeftAnimation
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class AvaDayView : LinearLayout, SwipeViewDelegate {
    private val scrollView: ScrollView = ScrollView(context)
    /**
     * Holds the cells in creation order, so the cell at position i carries tag i.
     * updateCellsAndAvaSwitcher walks this list to restyle every row.
     */
    private val cells = ArrayList<Cell>()
    /**
     * Horizontal row holding the hour ruler and the cell column. It is the target of the slide
     * animations when moving between days.
     */
    private val llChild = LinearLayout(context)
    private lateinit var dayControlView: ViewGroupSelectWeekWidgetBinding
    private lateinit var availabilityView: ViewGroupAsapAvailabilityBinding
    internal lateinit var asapView: ViewGroupAsapAvailabilityBinding
    /**
     * Offset added to a cell's local tag before looking it up in availabilityTags. It is set from
     * getTimestampDiffInCellGap between the week start and the day start whenever the model's
     * current day changes.
     */
    internal var dayIndex: Int = 0
    internal val calendarModel: CalendarModel = CalendarModel.instance
    /**
     * Receives the current day's distanceFromToday after every day change, on updateView, and when
     * this view becomes visible.
     */
    var setOnScrollChangeListener: ((distance: Int) -> Unit)? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var msGestureDetector: MSGestureDetector? = null

    /**
     * Not cached: each read returns whatever day the model holds at that moment, so callbacks that
     * run later see the day that is current then.
     */
    private val avaDay: AvaDay?
        get() = calendarModel.currentDay


    /*
    * when constructor called from inflater
    * */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.VERTICAL
        // The detector is given this view as its SwipeViewDelegate, so recognised swipes come back
        // as onRightSwipe and onSwipeLeft.
        msGestureDetector = MSGestureDetector(context, this)

        // The header and switch rows must be inflated before drawCells adds the scroll view, so
        // that they sit above it in this vertical layout. The click listeners below also rely on
        // the lateinit bindings this call creates.
        addSecondaryViews()
        drawCells()
        asapView.calendarBtnAsapInfo.setOnClickListener { asapInformationClick?.invoke() }
        availabilityView.calendarBtnAsapInfo.setOnClickListener { availabilityInformationClick?.invoke() }
        // Installs this view's reaction to day changes on the shared model. Every new day
        // recomputes the cell offset, reports its distance from today and repaints the whole view.
        calendarModel.onCurrentDayChanged = {
            dayIndex = getTimestampDiffInCellGap(it.startOfWeek, it.startOfDay)
            setOnScrollChangeListener?.invoke(it.distanceFromToday)
            updateView()
        }



        // The ASAP switch builds its dialog text from the model's resource ids, appending the
        // optional sub-message on a new line when the model provides one.
        asapView.calendarSwitchAsap.setOnClickListener {
            val title = context.getString(calendarModel.proAsapTitle)
            var message = context.getString(calendarModel.proAsapMessage)
            val subMessage = calendarModel.proAsapSubMessage?.let { msgId -> context.getString(msgId) }

            subMessage?.let { message = "$message\n$it" }

            // The confirmation dialog is shown only when checkAsapHandleAvailability calls ok. On
            // nope, the switch is reset to the model's isAsap. In the dialog, cancelling inverts
            // the switch again to undo the toggle the click already applied.
            checkAsapHandleAvailability(
                context = context,
                ok = {
                    showActionDialog(
                        context,
                        title,
                        message,
                        { di: DialogInterface, i: Int ->
                            calendarModel.toggleAsap {
                                // The refresh and the dismissal wait for toggleAsap's callback, so
                                // the dialog stays open until the model reports the change.
                                updateCellsAndAvaSwitcher()
                                di.dismiss()
                            }
                        },
                        { di: DialogInterface, i: Int ->
                            asapView.calendarSwitchAsap.isChecked = !asapView.calendarSwitchAsap.isChecked
                            di.dismiss()
                        }
                    )
                },
                nope = {
                    asapView.calendarSwitchAsap.isChecked = calendarModel.isAsap
                }
            )

        }




        // Confirming the availability dialog hands the change to setDayEnabledDisabled, which
        // inverts the current day's availability.
        availabilityView.calendarSwitchAsap.setOnClickListener {
            val title = context.getString(calendarModel.availabilityDayTitle)
            val message = context.getString(calendarModel.availabilityDayMessage)
            showActionDialog(
                context, title, message,
                { di: DialogInterface, i: Int ->
                    setDayEnabledDisabled()
                    di.dismiss()
                },
                { di: DialogInterface, i: Int ->
                    availabilityView.calendarSwitchAsap.isChecked = !availabilityView.calendarSwitchAsap.isChecked
                    di.dismiss()
                })
        }
    }

    /*
    * when constructor called dynamically
    * */
    constructor(context: Context) : super(context) {
        // Same setup as the attribute constructor, for views created in code. Both constructors
        // must stay in step when either changes.
        orientation = LinearLayout.VERTICAL
        msGestureDetector = MSGestureDetector(context, this)



        addSecondaryViews()
        drawCells()
        asapView.calendarBtnAsapInfo.setOnClickListener { asapInformationClick?.invoke() }
        availabilityView.calendarBtnAsapInfo.setOnClickListener { availabilityInformationClick?.invoke() }
        calendarModel.onCurrentDayChanged = {
            dayIndex = getTimestampDiffInCellGap(it.startOfWeek, it.startOfDay)
            setOnScrollChangeListener?.invoke(it.distanceFromToday)
            updateView()
        }

        asapView.calendarSwitchAsap.setOnClickListener {
            val title = context.getString(calendarModel.proAsapTitle)
            var message = context.getString(calendarModel.proAsapMessage)
            val subMessage = calendarModel.proAsapSubMessage?.let { msgId -> context.getString(msgId) }

            subMessage?.let { message = "$message\n$it" }

            checkAsapHandleAvailability(
                context = context,
                ok = {
                    showActionDialog(
                        context,
                        title,
                        message,
                        { di: DialogInterface, i: Int ->
                            calendarModel.toggleAsap {
                                updateCellsAndAvaSwitcher()
                                di.dismiss()
                            }
                        },
                        { di: DialogInterface, i: Int ->
                            asapView.calendarSwitchAsap.isChecked = !asapView.calendarSwitchAsap.isChecked
                            di.dismiss()
                        }
                    )
                },
                nope = {
                    asapView.calendarSwitchAsap.isChecked = calendarModel.isAsap
                }
            )
        }
        availabilityView.calendarSwitchAsap.setOnClickListener {
            val title = context.getString(calendarModel.availabilityDayTitle)
            val message = context.getString(calendarModel.availabilityDayMessage)
            showActionDialog(
                context, title, message,
                { di: DialogInterface, i: Int ->
                    setDayEnabledDisabled()
                    di.dismiss()
                },
                { di: DialogInterface, i: Int ->
                    availabilityView.calendarSwitchAsap.isChecked = !availabilityView.calendarSwitchAsap.isChecked
                    di.dismiss()
                })
        }
    }

    /**
     * Repaints the cells on any visibility change, including changes of an ancestor. The distance
     * is reported only when this view itself is VISIBLE, and falls back to 0 when the model has no
     * current day.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateCellsAndAvaSwitcher()
        if (this.visibility == View.VISIBLE)
            setOnScrollChangeListener?.invoke(avaDay?.distanceFromToday ?: 0)

    }

    /**
     * Invoked by the info buttons of the ASAP and availability rows. If left null, those taps do
     * nothing.
     */
    var asapInformationClick: (() -> Unit)? = null
    var availabilityInformationClick: (() -> Unit)? = null


    /**
     * Chooses the inverse of the day's current availability: an available day is disabled over its
     * startOfDay to endOfDay span, and any other day is enabled. In both cases the callback
     * re-runs setupDay on the model's current day and then repaints the cells.
     */
    private fun setDayEnabledDisabled() {
        if (avaDay?.isAvailable == true) {
            //we have to reverse
            calendarModel.disableDay(avaDay!!.startOfDay, avaDay!!.endOfDay) {
                calendarModel.setupDay(avaDay)
                updateCellsAndAvaSwitcher()
            }
        } else {
            calendarModel.enableDay(avaDay!!.startOfDay, avaDay!!.endOfDay) {
                calendarModel.setupDay(avaDay)
                updateCellsAndAvaSwitcher()
            }
        }
    }

    /**
     * Maps the current day's dayStatus to a dot drawable. A null status, or no current day, leaves
     * the black default, which is the same dot used for AvailableWithBooking.
     */
    @DrawableRes
    private fun getDayIndicator(): Int {
        var result = com.gallatro.usalinksystem.gallatro.R.drawable.filled_circle_black
        when (calendarModel.currentDay?.dayStatus) {
            AvaDayType.Busy -> result = com.gallatro.usalinksystem.gallatro.R.drawable.filled_circle_red
            AvaDayType.AvailableWithoutBooking -> result = com.gallatro.usalinksystem.gallatro.R.drawable.filled_circle_gray
            AvaDayType.AvailableWithBooking ->  result = com.gallatro.usalinksystem.gallatro.R.drawable.filled_circle_black
            AvaDayType.Asap -> result = com.gallatro.usalinksystem.gallatro.R.drawable.filled_cirlce_asap
            AvaDayType.BookedAsap -> result = com.gallatro.usalinksystem.gallatro.R.drawable.filled_circle_orange
            null -> {}
        }
        return result
    }


    /**
     * Full refresh after a day change: buttons, scroll back to the top, date label, availability
     * switch, distance report and cells. The availability switch is checked when the day is
     * available, and it can be toggled only when the day has at least one availabilityTag.
     */
    internal fun updateView() {

        setPrevNextButtonState()
        scrollView.scrollTo(0, 0)
        dayControlView.week.text = avaDay?.dayDescription
        availabilityView.calendarSwitchAsap.isChecked = avaDay!!.isAvailable
        availabilityView.calendarSwitchAsap.isEnabled = avaDay!!.availabilityTags.isNotEmpty()
        setOnScrollChangeListener?.invoke(avaDay!!.distanceFromToday)
        updateCellsAndAvaSwitcher()
    }

    /**
     * Starts by enabling both arrows in the primary tint so that a previous day's disabled state
     * does not linger, then greys one out. Because of the else-if, when the model reports both
     * isFirstDay and isLastDay, only the previous arrow is disabled.
     */
    private fun setPrevNextButtonState() {
        //prev
        dayControlView.precedentWeek.imageTintList =
            ContextCompat.getColorStateList(context, com.gallatro.usalinksystem.gallatro.R.color.colorPrimary)
        dayControlView.precedentWeek.isEnabled = true

        //next
        dayControlView.nextWeek.imageTintList =
            ContextCompat.getColorStateList(context, com.gallatro.usalinksystem.gallatro.R.color.colorPrimary)
        dayControlView.nextWeek.isEnabled = true

        if (calendarModel.isFirstDay) {
            dayControlView.precedentWeek.imageTintList = ContextCompat.getColorStateList(context, com.gallatro.usalinksystem.gallatro.R.color.gray)
            dayControlView.precedentWeek.isEnabled = false
        } else if (calendarModel.isLastDay) {
            dayControlView.nextWeek.imageTintList = ContextCompat.getColorStateList(context, com.gallatro.usalinksystem.gallatro.R.color.gray)
            dayControlView.nextWeek.isEnabled = false
        }
    }


    /**
     * Adds three rows in order: the day header, the availability row and the ASAP row. Both switch
     * rows inflate the same binding layout. The availability row is restyled here with its own
     * title and gray accents, while the ASAP row keeps the layout's defaults.
     */
    private fun addSecondaryViews(
    ) {
        dayControlView = ViewGroupSelectWeekWidgetBinding.inflate(inflater).also { binding ->
            binding.outlinedLayout.visibility = View.VISIBLE

            addView(binding.root)
        }
        availabilityView = ViewGroupAsapAvailabilityBinding.inflate(inflater).also { binding ->

            binding.calendarTxtTitle.text = context.getString(com.gallatro.usalinksystem.gallatro.R.string.id_261020)
            binding.calendarRectangleIco.setBackgroundColor(getColorCompat(context, com.gallatro.usalinksystem.gallatro.R.color.ms_gray))
            //make switch gray
            binding.calendarSwitchAsap.changeStyle(context, com.gallatro.usalinksystem.gallatro.R.color.ms_gray)

            addView(binding.root)
        }

        asapView = ViewGroupAsapAvailabilityBinding.inflate(inflater).also { binding ->
            addView(binding.root)
        }

        dayControlView.precedentWeek.setOnClickListener {
            navigatePreviousDay()
        }
        dayControlView.nextWeek.setOnClickListener {
            navigateNextDay()
        }
    }

    /**
     * Does nothing on the model's last day. Nothing here calls updateView; the repaint comes from
     * the onCurrentDayChanged callback installed in the constructor. Both slide animations run on
     * llChild, in the reverse order of navigatePreviousDay.
     */
    private fun navigateNextDay() {
        if (calendarModel.isLastDay) return
        //anim
        fadeLeftToRightAnimation(llChild)
        fadeRightToLeftAnimation(llChild)
        //set
        calendarModel.currentDay = calendarModel.getNextDay(avaDay)

    }

    private fun navigatePreviousDay() {
        if (calendarModel.isFirstDay) return
        //anim
        fadeRightToLeftAnimation(llChild)
        fadeLeftToRightAnimation(llChild)
        //set
        calendarModel.currentDay = calendarModel.getPrevDay(avaDay)
    }

    /**
     * Returns early when there is no current day. Each cell is reset first, then takes the first
     * state that matches. A tag below lastUnavailableDay becomes past time. A tag in asapTags
     * becomes an ASAP slot. Tag plus dayIndex in availabilityTags becomes a schedule slot.
     * Otherwise the cell is enabled. For example, with lastUnavailableDay 20 and dayIndex 96, cell
     * 20 is checked against asapTags as 20 and against availabilityTags as 116, while cell 19 is
     * past whatever the tags say.
     */
    internal fun updateCellsAndAvaSwitcher() {
        if (avaDay == null) return


        @DrawableRes
        val dayIndicatorImageRes = getDayIndicator()
        dayControlView.isActiveIndicator.setImageDrawable(getDrawableCompat(context, dayIndicatorImageRes))
        //show only for today when available
        asapView.root.isVisible = avaDay?.isToday == true && avaDay!!.isAvailable
        asapView.calendarSwitchAsap.isChecked = calendarModel.isAsap
        for (cell in cells) {
            cell.resetCell()
            val tag: Int = cell.tag as Int
            //past
            if (tag < avaDay!!.lastUnavailableDay) {
                cell.setAsPastTime()
                continue
            }
            //asap
            if (avaDay!!.asapTags.contains(tag)) {
                cell.setAsapAppointment(calendarModel.isAsap)
                continue
            }

            val cellTagGlobal = tag + dayIndex

            if (avaDay!!.availabilityTags.contains(cellTagGlobal)) {
                cell.setSchedule(avaDay!!.isAvailable)
                continue
            }

            cell.setEnabled()
        }
    }


    /**
     * Builds the fixed grid once. llChild gets margins, padding and a rounded border, then 48 rows
     * of height Cell.cellSize, each holding one CellImpl at eight times its default width, tagged
     * with its row index. The hour ruler goes to the left of the cell column inside llChild, which
     * is wrapped in the scroll view appended as the last child of this layout.
     */
    private fun drawCells() {
        llChild.orientation = LinearLayout.HORIZONTAL
        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(30, 0, 30, 35)
        llChild.layoutParams = params
        llChild.setPadding(10, 30, 10, 10)
        llChild.background = getDrawableCompat(context, com.gallatro.usalinksystem.gallatro.R.drawable.bordered_view_top_rounded_corners)

        val sll = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = 20
            setPadding(0, 0, pad, 0)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }
        for (i in 0 until 48) {
            val ll = LinearLayout(context)
            ll.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Cell.cellSize)

            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val cell = CellImpl(context)
            cell.cellWidth = cell.cellWidth * 8
            // The tag is the cell's local index, which updateCellsAndAvaSwitcher reads back as an
            // Int.
            cell.tag = i
            cells.add(cell)
            ll.addView(cell)
            sll.addView(ll)
        }
        llChild.addView(MSHourView(context))
        llChild.addView(sll)

        scrollView.addView(llChild)
        this.addView(scrollView)
    }

    /**
     * Every touch is shown to the gesture detector first and still dispatched normally, so the
     * buttons and the scroll view keep receiving events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        msGestureDetector?.onTouch(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A right swipe moves to the previous day and a left swipe to the next, each subject to the
     * first-day and last-day guards in the navigate methods.
     */
    override fun onRightSwipe(distance: Int) {
        navigatePreviousDay()
    }

    override fun onSwipeLeft() {
        navigateNextDay()
    }
}
