/*
 * Builds a vertical calendar screen: an ASAP availability header, a weekday row, a divider and a
 * RecyclerView of months that MonthAdapter fills from the shared CalendarModel. Each constructor
 * sets vertical orientation, adds the child views and only then copies calendarModel.months into
 * the adapter. Scroll offset and first visible month index go out through
 * setOnScrollChangeListener, both on scroll and when this view becomes visible. A day tap stores
 * the day in calendarModel.currentDay before onDayClick fires, and the ASAP switch passes an
 * availability check and a confirmation dialog before the model is toggled.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.databinding.MsWeekDaysLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupAsapAvailabilityBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.checkAsapHandleAvailability
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.showActionDialog
import com.gallatro.usalinksystem.gallatro.utils.pxToDp
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class AvaMonthView : LinearLayout {

    constructor(context: Context) : super(context) {
        this.orientation = VERTICAL
        initAdditionalsViews()
        updateAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = VERTICAL
        initAdditionalsViews()
        updateAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.orientation = VERTICAL
        initAdditionalsViews()
        updateAdapter()
    }

    /**
     * Assigned in initAdditionalsViews, and onVisibilityChanged does nothing until it is.
     */
    internal lateinit var asapView: ViewGroupAsapAvailabilityBinding
    private val inflater = LayoutInflater.from(context)
    private val monthRecyclerView = RecyclerView(context)
    /**
     * The adapter receives this same model object, so both read the same months and current day.
     */
    internal val calendarModel = CalendarModel.getInstance()
    private val monthAdapter = MonthAdapter(calendarModel)
    /**
     * Taken from the RecyclerView after setupRecyclerView and null if that manager is not a
     * LinearLayoutManager; getFirstVisibleMonthIndex then returns 0.
     */
    var layoutManager: LinearLayoutManager? = null

    var asapInformationClick: (() -> Unit)? = null
    var onDayClick: (() -> Unit)? = null

    /**
     * Receives the RecyclerView's computed vertical scroll offset and the adapter position of the
     * first visible month.
     */
    var setOnScrollChangeListener: ((Int, Int) -> Unit)? = null

    fun scrollToTop() {
        monthRecyclerView.scrollToPosition(0)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (!this::asapView.isInitialized) return

        // Resyncs the switch with the model's isAsap on every visibility change.
        asapView.calendarSwitchAsap.isChecked = calendarModel.isAsap

        // Checks this view's own flag rather than the visibility parameter, which belongs to
        // changedView and may be an ancestor.
        if (this.visibility == VISIBLE) {
            setOnScrollChangeListener?.invoke(monthRecyclerView.computeVerticalScrollOffset(), getFirstVisibleMonthIndex())
        }
    }

    private fun initAdditionalsViews() {
        asapView = ViewGroupAsapAvailabilityBinding.inflate(inflater)
        asapView.calendarBtnAsapInfo.setOnClickListener {
            asapInformationClick?.invoke()
        }
        this.addView(asapView.root)

        val weekDaysLayoutBinding = MsWeekDaysLayoutBinding.inflate(inflater)
        this.addView(weekDaysLayoutBinding.root)

        val line = MSDividerLine(context)
        val dividerHeight = pxToDp(context, 1.0f)
        line.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)

        this.addView(line)
        this.addView(monthRecyclerView)

        // Must run before layoutManager is read on the next line.
        monthRecyclerView.setupRecyclerView()
        layoutManager = (monthRecyclerView.layoutManager) as? LinearLayoutManager

        monthRecyclerView.adapter = monthAdapter

        monthRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            setOnScrollChangeListener?.invoke(monthRecyclerView.computeVerticalScrollOffset(), getFirstVisibleMonthIndex())
        }

        // The switch has already flipped its checked state when this runs, which the cancel button
        // below relies on.
        asapView.calendarSwitchAsap.setOnClickListener {
            val title = context.getString(calendarModel.proAsapTitle)
            val message = context.getString(calendarModel.proAsapMessage)
            val subMessage = calendarModel.proAsapSubMessage?.let { context.getString(it) }

            // The sub-message, when present, goes on its own line: message "A" and sub-message "B"
            // give "A\nB".
            val stringBuilder = StringBuilder(message)
            if (subMessage != null) {
                stringBuilder.appendLine().append(subMessage)
            }

            // Only an ok result shows the dialog; nope resets the switch to the model's isAsap.
            checkAsapHandleAvailability(context, ok = {
                showActionDialog(context, title,
                    stringBuilder.toString(),
                    { dialog, _ ->
                        calendarModel.toggleAsap {
                            // Runs after the toggle completes: the month model is recomputed and
                            // its months are pushed to the adapter, which redraws every row.
                            calendarModel.avaMonthModel.update()
                            updateAdapter()
                            dialog.dismiss()
                        }
                    },
                    { dialog, _ ->
                        asapView.calendarSwitchAsap.isChecked = !asapView.calendarSwitchAsap.isChecked
                        dialog.dismiss()
                    })

            }, nope = {
                asapView.calendarSwitchAsap.isChecked = calendarModel.isAsap
            })

        }

        // Adapter day taps store the day in the model first, so the onDayClick listener can read
        // it from calendarModel.currentDay.
        monthAdapter.onDayClick = {
            calendarModel.currentDay = it
            onDayClick?.invoke()
        }
    }

    private fun getFirstVisibleMonthIndex(): Int {
        // findFirstVisibleItemPosition yields RecyclerView.NO_POSITION (-1) when nothing is shown,
        // and that -1 is passed through unchanged.
        return (layoutManager?.findFirstVisibleItemPosition()) ?: 0
    }

    internal fun updateAdapter() {
        // The months setter calls notifyDataSetChanged, so this alone redraws the list.
        monthAdapter.months = calendarModel.months
    }

    fun refresh() {
        // Rebinds all rows against the current list without replacing it.
        monthAdapter.notifyDataSetChanged()
    }
}
