/*
 * Hosts the master schedule grid, an hour column beside a week view, and shows popup tooltips over
 * it. setUpCardView has to run once to build the children. It also passes the week view's scroll
 * and touch callbacks out through this class's callbacks and sends auto-scroll requests inward.
 * The week view reports tooltip events through the TooltipViewListener methods. These methods
 * share the closed flags and one popup field, and each dismisses the current popup before doing
 * anything else. Detaching from the window dismisses it too.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.view.View
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.TooltipViewBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper.TooltipView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.MSFrameLayout
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.ScrollViewDelegate
import org.joda.time.DateTime

class MasterCalendar : MSFrameLayout, TooltipViewListener {

    var topParentView = 0
    /**
     * This is true only when a session schedule exists and its flattened size is 0. With no
     * session, user or schedule, the null != 0 comparison yields true, so the negation makes it
     * false.
     */
    var showTooltip = !(DataManager.currentSession?.user?.schedule?.flatten()?.size != 0)
    val toolTip = TooltipView()

    var popup: PopupWindow? = null
    private val pWidth = LayoutParams.WRAP_CONTENT
    private val pHeight = LayoutParams.WRAP_CONTENT
    private var tooltipClosed = false
    /**
     * These flags only gate the edit-block hint: once either is set, addClosableTooltip returns
     * early for edit blocks. The non-edit hint is never checked against them.
     */
    private var firstTooltipClosed = false
    private var secondTooltipClosed = false
    private var mClosableTooltipView: TooltipViewBinding? = null
    private var isEditBlock = false
    var onAutoScroll : ((Float) -> Unit)? = null
    var onTouchViewCalendar : ((Boolean) -> Unit)? = null
    var onScroll : ((Rect, ScrollDirection, Int) -> Unit)? = null
    var msWeekView : BaseWeekView? = null

    constructor(context: Context) : super(context) {
        toolTip.setTooltipListener(this)
        mClosableTooltipView = toolTip.createView(context)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        toolTip.setTooltipListener(this)
        mClosableTooltipView = toolTip.createView(context)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun getLinearLayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    fun setUpCardView(topParentView: Int) {
        this.topParentView = topParentView
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(20, 20, 20, 20)
            layoutParams = getLinearLayoutParams()

        }
        msWeekView = MSWeekView(context).apply {
            tooltipViewListener = this@MasterCalendar
            isMaster = true
            calendarDate = DateTime.now()
            setupCalendar()
            onScroll = {rect, direction, currentYScroll ->
                this@MasterCalendar.onScroll?.invoke(rect, direction, currentYScroll)
            }
            setSelectionViewListener(object : ScrollViewDelegate {
                override fun onTouchView() {
                    this@MasterCalendar.onTouchViewCalendar?.invoke(false)
                }

                override fun onEndTouchView() {
                    this@MasterCalendar.onTouchViewCalendar?.invoke(true)
                }
            })
        }
        // Forwards auto-scroll requests to the week view
        onAutoScroll = {
            msWeekView?.onAutoScroll?.invoke(it)
        }
        linearLayout.addView(MSHourView(context))
        linearLayout.addView(msWeekView)
        addView(linearLayout)
        // The simple tooltip is offered only here, during setup.
        if (showTooltip) {
            addSimpleTooltip()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Posted so the tooltip text is invalidated and laid out again after the visibility change
        // has been handled.
        post {
            mClosableTooltipView?.txt?.invalidate()
            mClosableTooltipView?.txt?.requestLayout()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyTooltip()
    }

    private fun addSimpleTooltip() {
        destroyTooltip()
        mClosableTooltipView?.txt?.text = context.getString(R.string.id_287000)
        mClosableTooltipView?.btnCancel?.visibility = GONE
        // The popup is focusable and centred on this view, with the cancel button hidden.
        popup = PopupWindow(mClosableTooltipView?.root, pWidth, pHeight, true)
        popup?.showAtLocation(this, Gravity.CENTER, 0, 0)
    }

    override fun removeSimpleTooltip() {
        destroyTooltip()
    }

    override fun removeClosableTooltip() {
        // The edit-block flag is set only when the last closable tooltip was not for an edit
        // block. The first flag is set in both cases, and that alone also blocks later edit-block
        // hints.
        if (!isEditBlock) {
            secondTooltipClosed = true
        }
        firstTooltipClosed = true
        destroyTooltip()
    }

    private fun destroyTooltip() {
        popup?.dismiss()
    }
    override fun addClosableTooltip(isEditBlock: Boolean) {
        this.isEditBlock = isEditBlock
        destroyTooltip()
        // For example, after a non-edit call has set firstTooltipClosed, a later call with
        // isEditBlock true returns here without showing anything.
        if ((firstTooltipClosed && isEditBlock) ||
            !showTooltip
        ) {
            return
        }
        if (secondTooltipClosed && isEditBlock) {return}
        if (!isEditBlock) {firstTooltipClosed = true }
        val text = if (isEditBlock) {
            secondTooltipClosed = true
            context.getString(R.string.id_287001)
        } else { context.getString(R.string.id_287003) }
        // Posted so the tooltip content and this view's width are current. The root is measured
        // without bounds to get its height before the popup is created.
        post {
            mClosableTooltipView?.txt?.text = text
            mClosableTooltipView?.btnCancel?.visibility = View.VISIBLE
            mClosableTooltipView?.root?.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val measuredHeight = mClosableTooltipView!!.root.measuredHeight
            popup?.dismiss()
            // The popup is non-focusable and two cells narrower than this view, for example 1000
            // wide with cellSize 100 gives 800. It is raised from the bottom by the tooltip's
            // height plus topParentView.
            popup = PopupWindow(
                mClosableTooltipView?.root,
                (width - Cell.cellSize * 2),
                pHeight,
                false
            )
            popup?.showAtLocation(this, Gravity.BOTTOM, 0, measuredHeight + topParentView)
        }
    }


}
